/*
 * Recomputes one work's popularity from how it is used elsewhere and how users rated it, and saves
 * it when it changes. updateAndGetPopularity gathers five counts: distinct works whose file
 * resources point at this work's files, distinct applications loading it, distinct ideas citing
 * it, and its like and unlike preferences. These go to PopularityUtil.countWorkPopularity. Each
 * count pages its accessor 100 rows at a time until a page comes back short, and the system URL
 * set at construction decides which file URLs count as reuse.
 */
package org.elteren.statistic.popularity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationWorkFileAccessor;
import org.elteren.service.accessor.db.FileResourceAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkPreferenceAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.FileResource;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.PreferenceType;
import org.elteren.service.util.Utils;
import org.elteren.statistic.util.popularity.v2.PopularityUtil;

public class WorkPopularity implements Popularity {

	private static final Logger LOGGER = Logger.getLogger(WorkPopularity.class);

	/**
	 * Appended to systemUrl to form the regular expression that a file resource URL must match in
	 * full to count as reuse.
	 */
	private static final String WORK_FILE_URL_REGEX_PHRASE = "work/(rdf1s[0-9]{1,9}i)/.*\\.html";

	private long workId;

	/**
	 * Prefix of the reuse pattern; the single-argument constructor supplies a fixed default.
	 */
	private String systemUrl;

	public WorkPopularity(final long workId) {
		this(workId, "http://test.example/");
	}

	public WorkPopularity(final long workId, final String systemUrl) {
		this.workId = workId;
		this.systemUrl = systemUrl;
	}

	@Override
	public void exec() {
		final WorkAccessor workAccessor = new WorkAccessor();
		final Work work = workAccessor.findById(workId);

		// A missing work is skipped silently.
		if (work != null) {
			updateAndGetPopularity(work);
		}
	}

	/**
	 * After a change is merged the work holds the new score, and otherwise the stored score
	 * already equals it, so the returned value is the computed score in both cases.
	 */
	public int updateAndGetPopularity(final Work work) {

		final int reuseDataCount = getReuseDataCount(work);
		final int loadAppCount = getLoadAppCount(work);
		final int citeIdeaCount = getCiteIdeaCount(work);

		final int likeCount = getPreferenceCount(work.getId(), PreferenceType.LIKE);
		final int unlikeCount = getPreferenceCount(work.getId(), PreferenceType.UNLIKE);

		final int oldPopularity = work.getPopularity();
		final int popularity = PopularityUtil.countWorkPopularity(reuseDataCount, loadAppCount, citeIdeaCount,
				likeCount, unlikeCount);

		LOGGER.info("WORK - " + work.getId() + " | POPULARITY - " + popularity + " : reuseDataCount = "
				+ reuseDataCount + ", loadAppCount = " + loadAppCount + ", citeIdeaCount = " + citeIdeaCount
				+ ", likeCount = " + likeCount + ", unlikeCount = " + unlikeCount);

		if (oldPopularity != popularity) {
			final WorkAccessor workAccessor = new WorkAccessor();
			work.setPopularity(popularity);
			workAccessor.merge(work);

			LOGGER.info("WORK - UPDATED. " + work.getId() + " | POPULARITY - " + popularity + " : reuseDataCount = "
					+ reuseDataCount + ", loadAppCount = " + loadAppCount + ", citeIdeaCount = " + citeIdeaCount
					+ ", likeCount = " + likeCount + ", unlikeCount = " + unlikeCount);
		}

		return work.getPopularity();
	}

	/**
	 * Finds file resources whose URL contains this work's formal id, keeps only those matching the
	 * system work-file pattern, and counts the distinct works that own them; two matching files in
	 * one work count once.
	 */
	private int getReuseDataCount(final Work work) {
		final FileResourceAccessor fileResourceAccessor = new FileResourceAccessor();

		final String workFormalId = Utils.getWorkId(work.getId());
		final Set<Long> workIds = new HashSet<Long>();

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<FileResource> list = fileResourceAccessor.findByUrlSubstring(workFormalId, new Index(
						startIndex, size));
				for (final FileResource resource : list) {
					final String url = resource.getUrl();

					// String.matches needs the whole URL to match, so any text after the final
					// .html keeps a resource from counting.
					if (isValidDomainUrl(url)) {
						workIds.add(resource.getWorkId());
					}
				}
				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		return workIds.size();
	}

	/**
	 * Counts distinct application ids; the set collapses an id that appears on more than one row
	 * or page.
	 */
	private int getLoadAppCount(final Work work) {
		final ApplicationWorkFileAccessor applicationWorkFileAccessor = new ApplicationWorkFileAccessor();

		final Set<Long> appIds = new HashSet<Long>();

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<Long> list = applicationWorkFileAccessor.getApplicationIdListByWorkId(work.getId(),
						new Index(startIndex, size));

				for (final Long appId : list) {
					appIds.add(appId);
				}
				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		return appIds.size();
	}

	private int getCiteIdeaCount(final Work work) {
		final IdeaItemUrlDataAccessor ideaItemUrlDataAccessor = new IdeaItemUrlDataAccessor();
		ideaItemUrlDataAccessor.useActivePersistenceManager();

		final Set<Long> ideaIds = new HashSet<Long>();

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<IdeaItemUrlData> list = ideaItemUrlDataAccessor
						.findIdeaItemUrlDataOfDistinctIdeaByWorkId(work.getId(), new Index(startIndex, size));

				for (final IdeaItemUrlData ideaItemUrlData : list) {
					// Rows without an idea are skipped instead of failing on getId.
					if (ideaItemUrlData.getIdea() != null) {
						ideaIds.add(ideaItemUrlData.getIdea().getId());
					}
				}
				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		return ideaIds.size();
	}

	/**
	 * Counts preferences of one type for the work; the HashSet keeps each row once, as judged by
	 * WorkPreference equality.
	 */
	private int getPreferenceCount(final long workId, final PreferenceType type) {
		final WorkPreferenceAccessor workPreferenceAccessor = new WorkPreferenceAccessor();

		final Set<WorkPreference> allPreferences = new HashSet<WorkPreference>();

		{
			int startIndex = 0;
			final int size = 100;
			boolean loop = true;

			do {
				final List<WorkPreference> list = workPreferenceAccessor.findListByWorkId(workId, type.getValue(),
						new Index(startIndex, size));
				allPreferences.addAll(list);
				startIndex += size;

				if (list.size() != size) {
					loop = false;
				}
			} while (loop);
		}

		return allPreferences.size();
	}

	/**
	 * Rebuilds the pattern from systemUrl on every call; a null url throws here.
	 */
	private boolean isValidDomainUrl(final String url) {
		final String regEx = systemUrl + WORK_FILE_URL_REGEX_PHRASE;

		return url.matches(regEx);
	}
}
