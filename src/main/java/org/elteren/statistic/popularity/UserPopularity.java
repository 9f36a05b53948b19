/*
 * Recomputes one user's popularity score from the popularity already stored on the works,
 * applications and ideas they are linked to, plus their follower count, and saves it when it
 * changes. exec looks the user up by id and calls updateAndGetPopularity, which runs four
 * independent paged collectors and passes their results to PopularityUtil.countUserPopularity.
 * Each collector pages through its accessor 100 rows at a time, sorted by date descending, and
 * stops on the first page shorter than 100. The only state kept between calls is the user id given
 * at construction.
 */
package org.elteren.statistic.popularity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.UserAccessor;
import org.elteren.service.accessor.db.UserFollowAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkUserAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.UserFollow;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkUser;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;
import org.elteren.statistic.entity.type.SortOption;
import org.elteren.statistic.util.popularity.v2.PopularityUtil;

public class UserPopularity implements Popularity {

	private static final Logger LOGGER = Logger.getLogger(UserPopularity.class);

	/**
	 * Id looked up by exec; updateAndGetPopularity does not read it and works on the id of the
	 * user passed in.
	 */
	private long userId;

	public UserPopularity(final long userId) {
		this.userId = userId;
	}

	/**
	 * If no user has this id, nothing is computed or saved.
	 */
	@Override
	public void exec() {
		final UserAccessor userAccessor = new UserAccessor();
		final User user = userAccessor.findByUserId(userId);

		if (user != null) {
			updateAndGetPopularity(user);
		}
	}

	/**
	 * Returns the newly computed score whether or not it was saved; the user is merged only when
	 * the score differs from the stored one, so a repeat run with unchanged inputs writes nothing.
	 */
	public int updateAndGetPopularity(User user) {

		// This local shadows the field, so every lookup below uses the passed user's id even when
		// it differs from the constructor's id.
		final long userId = user.getId();

		final int vod = getValueOfUserWorks(userId); // value of the user's data (works)
		final int voa = getValueOfUserApplications(userId); // value of the user's applications
		final int voi = getValueOfUserIdeas(userId); // value of the user's ideas
		final int followerCount = getCountOfFollowerUser(userId);

		final int oldPopularity = user.getPopularity();
		final int popularity = PopularityUtil.countUserPopularity(vod, voa, voi, followerCount);

		LOGGER.info("USER - " + userId + " | POPULARITY - " + popularity + " : vod = " + vod + ", voa = " + voa
				+ ", voi = " + voi + ", followerCount = " + followerCount);

		if (oldPopularity != popularity) {
			final UserAccessor userAccessor = new UserAccessor();
			user.setPopularity(popularity);
			userAccessor.merge(user);

			LOGGER.info("USER - UPDATED. " + userId + " | POPULARITY - " + popularity);
		}

		return popularity;
	}

	/**
	 * Sums the stored popularity of every application the user created or collaborated on. Paging
	 * example: 250 applications arrive as pages of 100, 100 and 50, and the short third page ends
	 * the loop; with exactly 200, a third empty page is fetched before the loop stops.
	 */
	private int getValueOfUserApplications(final long userId) {
		final ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		final List<Application> userApplicationList = new ArrayList<Application>();
		int startIndex = 0;
		final int size = 100;
		boolean loop = true;

		do {
			final List<Application> list = applicationAccessor.getCreatedAndCollaboratedApplications(userId,
					SortOption.DATE.getOption(), SortOrder.DESCENDING, new Index(startIndex, size));
			for (final Application application : list) {
				userApplicationList.add(application);
			}
			startIndex += size;

			// A short or empty page is the only exit, so the loop depends on the accessor
			// returning at most size rows per page.
			if (list.size() != size) {
				loop = false;
			}
		} while (loop);

		int result = 0;
		for (final Application application : userApplicationList) {
			result += application.getPopularity();
		}
		return result;
	}

	/**
	 * Works are reached in two steps: the user's work links are paged and reduced to a set of
	 * distinct work ids, then the works themselves are paged by that id list and their popularity
	 * is summed.
	 */
	private int getValueOfUserWorks(final long userId) {
		final WorkAccessor workAccessor = new WorkAccessor();
		final WorkUserAccessor workUserAccessor = new WorkUserAccessor();
		final List<Work> workList = new ArrayList<Work>();
		final Set<Long> workIds = new HashSet<Long>();
		int result = 0;

		{
			int cStartIndex = 0, cSize = 100;
			boolean cLoop = true;

			do {
				final List<WorkUser> list = workUserAccessor.findWorkUserListByUserId(userId,
						SortOption.DATE.getOption(), SortOrder.DESCENDING, new Index(cStartIndex, cSize));
				for (final WorkUser workUser : list) {
					workIds.add(workUser.getWork().getId());
				}
				cStartIndex += cSize;

				if (list.size() != cSize) {
					cLoop = false;
				}
			} while (cLoop);

		}

		// With no linked works the second query is skipped and the value stays 0.
		if (workIds.size() > 0) {
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				// The whole id set is sent on every page; the Index only selects which slice of
				// the matching works comes back.
				final List<Work> list = workAccessor.findWorkListByworkIdList(new ArrayList<Long>(workIds),
						SortOption.DATE.getOption(), SortOrder.DESCENDING, new Index(startIndex, size));
				workList.addAll(list);

				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);

			for (final Work work : workList) {
				result += work.getPopularity();
			}
		}

		return result;
	}

	/**
	 * Sums idea popularity over the user's created ideas followed by their collaborated ideas;
	 * both result sets are appended to one list before summing.
	 */
	private int getValueOfUserIdeas(final long userId) {
		final IdeaAccessor ideaAccessor = new IdeaAccessor();
		final List<Idea> ideaList = new ArrayList<Idea>();

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<Idea> list = ideaAccessor.findUserCreatedIdeas(userId, SortOption.DATE.getOption(),
						SortOrder.DESCENDING, new Index(startIndex, size));
				ideaList.addAll(list);

				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<Idea> list = ideaAccessor.findUserCollaboratedIdeas(userId, SortOption.DATE.getOption(),
						SortOrder.DESCENDING, new Index(startIndex, size));

				ideaList.addAll(list);

				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		int result = 0;
		for (final Idea idea : ideaList) {
			result += idea.getPopularity();
		}
		return result;
	}

	/**
	 * Returns the number of follower rows found by paging, not any popularity value; a user with
	 * no followers yields 0.
	 */
	private int getCountOfFollowerUser(final long userId) {
		final UserFollowAccessor userFollowAccessor = new UserFollowAccessor();
		final List<UserFollow> userFollowerList = new ArrayList<UserFollow>();
		int startIndex = 0;
		final int size = 100;
		boolean loop = true;

		do {
			final List<UserFollow> list = userFollowAccessor.findFollowersByFollowingUserId(userId,
					SortOption.DATE.getOption(), SortOrder.DESCENDING, new Index(startIndex, size));
			userFollowerList.addAll(list);
			startIndex += size;

			if (list.size() != size) {
				loop = false;
			}
		} while (loop);

		return userFollowerList.size();
	}
}
