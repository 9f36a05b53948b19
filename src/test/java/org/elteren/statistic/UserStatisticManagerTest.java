/*
 * Users counted, merged and deleted, and a user's popularity.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.WorkUser;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.type.StatisticsKey;
import org.elteren.statistic.service.multithread.manager.UserStatisticManager;
import org.junit.Test;

public class UserStatisticManagerTest extends StatsTestCase {

	/**
	 * The count has no domain: a later count updates the same row.
	 */
	@Test
	public void countUsersKeepsOneRowWithNoDomain() throws Exception {
		row(User.class);
		row(User.class);
		UserStatisticManager.countUsers();
		assertSoon(2, STAT_NO_DOMAIN, StatisticsKey.USER_COUNT);

		row(User.class);
		UserStatisticManager.mergeUser();
		assertSoon(3, STAT_NO_DOMAIN, StatisticsKey.USER_COUNT);

		sql("DELETE FROM \"User\" WHERE id = 1");
		UserStatisticManager.deleteUser();
		assertSoon(2, STAT_NO_DOMAIN, StatisticsKey.USER_COUNT);
		assertSoon(1, "SELECT COUNT(*) FROM Statistics");
	}

	/**
	 * A user is worth the works, applications and ideas they created or work on, plus the followers,
	 * every follower counted once past the first page of 100.
	 */
	@Test
	public void countUserPopularitySumsEverythingTheUserHas() throws Exception {
		long user = row(User.class);
		work(user, PUBLIC, "d1", 1);
		row(WorkUser.class, "userId", user, "workId", work(0, PUBLIC, "d1", 2));
		row(Application.class, "creatorId", user, "popularity", 10);
		sql("INSERT INTO ApplicationUser (appId, userId) VALUES (?, ?)", row(Application.class, "popularity", 20), user);
		row(Idea.class, "creatorId", user, "popularity", 100.0);
		sql("INSERT INTO IdeaUser (ideaId, userId) VALUES (?, ?)", row(Idea.class, "popularity", 200.0), user);
		sql("INSERT INTO UserFollow (userId, followingUserId) SELECT X, ? FROM SYSTEM_RANGE(1, 250)", user);

		UserStatisticManager.countUserPopularity(user);

		assertSoon(1 + 2 + 10 + 20 + 100 + 200 + 250, select("popularity", "\"User\""), user);
	}
}
