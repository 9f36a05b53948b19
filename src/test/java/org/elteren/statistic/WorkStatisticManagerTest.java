/*
 * A work merged, deleted, rated and counted, through the multithread WorkStatisticManager.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.LIMITED;
import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import java.util.Arrays;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Community;
import org.elteren.service.entity.db.FileResource;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.WorkUser;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.type.StatisticsKey;
import org.elteren.service.entity.type.TagCategory;
import org.elteren.statistic.entity.param.WorkStatsParam;
import org.elteren.statistic.service.multithread.manager.WorkStatisticManager;
import org.junit.Test;

public class WorkStatisticManagerTest extends StatsTestCase {

	/**
	 * The system URL is passed to rateWork and countWorkPopularity. Reuse is judged by file URLs
	 * under it.
	 */
	private static final String SYSTEM_URL = "http://stats.example/";

	@Test
	public void mergeWorkStoresCountsPerDomainAndPopularity() throws Exception {
		long user = row(User.class);
		// The merged work is public, in d1, LOD, with popularity 5. Its creator gets a WorkUser
		// row below.
		long work = row(Work.class, "creatorId", user, "securityLevel", PUBLIC, "domainId", "d1", "lod", true,
			"popularity", 5);
		row(WorkUser.class, "workId", work, "userId", user);
		work(0, PUBLIC, "d1", 0);
		work(0, LIMITED, "d1", 0);
		// A private LOD work in d2, with creatorId 0 and no WorkUser row. It should count only in
		// d2's private and LOD counts.
		row(Work.class, "securityLevel", PRIVATE, "domainId", "d2", "lod", true);
		long city = row(City.class);
		// The city's tag is found by name: the city id followed by the suffix.
		long cityTag = cityTag(city);
		long tag = row(Tag.class, "name", "rain", "category", TagCategory.NORMAL);
		row(WorkTag.class, "workId", work, "tagId", cityTag);
		row(WorkTag.class, "workId", work, "tagId", tag);
		long community = row(Community.class);
		long workCommunity = row(WorkCommunity.class, "workId", work, "communityId", community, "approved", true);

		WorkStatisticManager.mergeWork(work);

		// The approved WorkCommunity row takes the work's popularity, 5.
		assertSoon(5, select("popularity", "WorkCommunity"), workCommunity);
		// d1 has two public works: the merged one and the one from work(0, PUBLIC, "d1", 0). d2
		// has none, but its row is still expected, at 0.
		assertSoon(2, STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d1");
		assertSoon(0, STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d2");
		assertSoon(1, STAT, StatisticsKey.LIMITED_WORK_COUNT, "d1");
		assertSoon(0, STAT, StatisticsKey.PRIVATE_WORK_COUNT, "d1");
		assertSoon(1, STAT, StatisticsKey.PRIVATE_WORK_COUNT, "d2");
		// LOD is counted apart from the security level. Each domain holds one LOD work: a public
		// one in d1 and a private one in d2.
		assertSoon(1, STAT, StatisticsKey.LOD_WORK_COUNT, "d1");
		assertSoon(1, STAT, StatisticsKey.LOD_WORK_COUNT, "d2");
		assertSoon(1, select("count", "Tag"), cityTag);
		assertSoon(1, select("count", "Tag"), tag);
		// The creator, the approved community and the city all take the work's popularity of 5.
		assertSoon(5, select("popularity", "\"User\""), user);
		assertSoon(5, select("popularity", "Community"), community);
		assertSoon(5, select("popularity", "City"), city);
	}

	@Test
	public void deleteWorkRecountsFromTheParamIds() throws Exception {
		long user = row(User.class);
		long work = work(user, PUBLIC, "d1", 4);
		long city = row(City.class);
		long cityTag = cityTag(city);
		long tag = row(Tag.class, "name", "rain", "count", 9);
		row(WorkTag.class, "workId", work, "tagId", cityTag);
		row(WorkTag.class, "workId", work, "tagId", tag);
		long community = row(Community.class);
		row(WorkCommunity.class, "workId", work, "communityId", community, "approved", true);
		// The work "gone" has popularity 7 and a link to "rain". Its rows are deleted before the
		// call, so deleteWork must work from the ids in the param.
		long gone = work(user, PUBLIC, "d1", 7);
		row(WorkTag.class, "workId", gone, "tagId", tag);
		sql("DELETE FROM Work WHERE id = ?", gone);
		sql("DELETE FROM WorkUser WHERE workId = ?", gone);
		sql("DELETE FROM WorkTag WHERE workId = ?", gone);
		WorkStatsParam param = new WorkStatsParam();
		param.setWorkId(gone);
		param.setCreatorId(user);
		param.setCommunityIdList(Arrays.asList(community));
		param.setCityIdList(Arrays.asList(city));
		param.setTagIdList(Arrays.asList(tag));

		WorkStatisticManager.deleteWork(param);

		// Only the remaining public work stays in d1. None of the works is LOD, so that count is
		// 0.
		assertSoon(1, STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d1");
		assertSoon(0, STAT, StatisticsKey.LOD_WORK_COUNT, "d1");
		// "rain" is recounted from 9 to 1, its one remaining link. The city tag is not in the
		// param's tag list, yet it is also expected at 1.
		assertSoon(1, select("count", "Tag"), tag);
		assertSoon(1, select("count", "Tag"), cityTag);
		// The user, the community and the city drop to 4, the remaining work's popularity, without
		// gone's 7.
		assertSoon(4, select("popularity", "\"User\""), user);
		assertSoon(4, select("popularity", "Community"), community);
		assertSoon(4, select("popularity", "City"), city);
	}

	/**
	 * Work popularity is reuse + loading apps + citing ideas + likes - unlikes. A file counts as reuse
	 * only when its URL matches the system URL's work-file pattern, and each reusing work counts
	 * once.
	 */
	@Test
	public void rateWorkCountsPreferencesAndPopularityUnderTheSystemUrl() throws Exception {
		long user = row(User.class);
		long work = work(user, PUBLIC, "d1", 0);
		// Three likes and one unlike.
		for (String type : new String[] { "LIKE", "LIKE", "LIKE", "UNLIKE" }) {
			row(WorkPreference.class, "workId", work, "type", type);
		}
		// A file path that embeds the work's id. The URLs below vary the host and the ending
		// around it.
		String file = "work/rdf1s" + work + "i/page.html";
		long reusing = work(0, PUBLIC, "d1", 0);
		// The reusing work has two files under the system URL, one of them renamed. It should
		// still count as one reuse.
		row(FileResource.class, "workId", reusing, "url", SYSTEM_URL + file);
		row(FileResource.class, "workId", reusing, "url", SYSTEM_URL + file.replace("page", "other"));
		// Two URLs contain the path but should not count: one on another host, and one with ".pdf"
		// appended.
		row(FileResource.class, "workId", work(0, PUBLIC, "d1", 0), "url", "http://elsewhere.example/" + file);
		row(FileResource.class, "workId", work(0, PUBLIC, "d1", 0), "url", SYSTEM_URL + file + ".pdf");
		long app = row(Application.class, "securityLevel", PUBLIC);
		row(ApplicationWorkFile.class, "appId", app, "workId", work);
		long idea = row(Idea.class, "securityLevel", PUBLIC);
		row(IdeaItemUrlData.class, "ideaId", idea, "workId", work);
		long city = row(City.class);
		row(WorkTag.class, "workId", work, "tagId", cityTag(city));
		long community = row(Community.class);
		row(WorkCommunity.class, "workId", work, "communityId", community, "approved", true);

		WorkStatisticManager.rateWork(work, SYSTEM_URL);

		assertSoon(3, select("likeCount", "Work"), work);
		assertSoon(1, select("unlikeCount", "Work"), work);
		// The sum is 1 reusing work + 1 public app + 1 public idea + 3 likes - 1 unlike = 5.
		assertSoon(1 + 1 + 1 + 3 - 1, select("popularity", "Work"), work);
		// The creator, the approved community and the city take the new popularity of 5. The
		// city's workCount is 1, from the work's city tag.
		assertSoon(5, select("popularity", "\"User\""), user);
		assertSoon(5, select("popularity", "Community"), community);
		assertSoon(5, select("popularity", "City"), city);
		assertSoon(1, select("workCount", "City"), city);
	}

	@Test
	public void countWorksAndWorkPopularity() throws Exception {
		// A public work in d2 with two likes and nothing else.
		long work = work(0, PUBLIC, "d2", 0);
		row(WorkPreference.class, "workId", work, "type", "LIKE");
		row(WorkPreference.class, "workId", work, "type", "LIKE");

		WorkStatisticManager.countWorks();
		WorkStatisticManager.countWorkPopularity(work, SYSTEM_URL);

		// countWorks recounts every domain: d2 is expected at 1 and d1 at 0.
		assertSoon(1, STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d2");
		assertSoon(0, STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d1");
		// The popularity is just the 2 likes: there is no reuse, no app and no idea.
		assertSoon(2, select("popularity", "Work"), work);
	}
}
