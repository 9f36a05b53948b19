/*
 * A community merged, and its popularity counted.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.db.Community;
import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.statistic.service.multithread.manager.CommunityStatisticManager;
import org.junit.Test;

public class CommunityStatisticManagerTest extends StatsTestCase {

	/**
	 * Only approved works and approved PUBLIC application links count.
	 */
	@Test
	public void mergeCommunitySumsApprovedWorksAndPublicApps() throws Exception {
		long community = row(Community.class);
		// The fourth work() argument is the work's popularity, as the sums asserted in this file
		// bear out.
		row(WorkCommunity.class, "workId", work(0, PUBLIC, "d1", 3), "communityId", community, "approved", true);
		// This link sets no approved value, and the total below leaves its work's 100 out.
		row(WorkCommunity.class, "workId", work(0, PUBLIC, "d1", 100), "communityId", community);
		row(ApplicationCommunity.class, "appId", row(Application.class, "popularity", 2), "communityId", community,
			"approved", true, "securityLevel", PUBLIC);
		row(ApplicationCommunity.class, "appId", row(Application.class, "popularity", 50), "communityId", community,
			"approved", true, "securityLevel", PRIVATE);

		CommunityStatisticManager.mergeCommunity(community);

		// 5 = approved work 3 + approved PUBLIC app 2; the PRIVATE app's 50 is not added.
		assertSoon(5, select("popularity", "Community"), community);
	}

	/**
	 * Every approved work counts, past the first hundred as well.
	 */
	@Test
	public void countCommunityPopularity() throws Exception {
		long community = row(Community.class);
		row(WorkCommunity.class, "workId", work(0, PUBLIC, "d1", 4), "communityId", community, "approved", true);
		// A hundred more approved works of popularity 1 make 101 links in all.
		for (int i = 0; i < 100; i++) {
			row(WorkCommunity.class, "workId", work(0, PUBLIC, "d1", 1), "communityId", community, "approved", true);
		}

		CommunityStatisticManager.countCommunityPopularity(community);

		// 104 = 4 + 100 × 1, so the first link and every one of the hundred after it are summed.
		assertSoon(104, select("popularity", "Community"), community);
	}
}
