/*
 * An application merged, deleted, rated, forked and counted, through the multithread
 * AppStatisticManager.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.LIMITED;
import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import java.util.Arrays;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Community;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.type.StatisticsKey;
import org.elteren.statistic.entity.param.AppStatsParam;
import org.elteren.statistic.service.multithread.manager.AppStatisticManager;
import org.junit.Test;

public class AppStatisticManagerTest extends StatsTestCase {

	@Test
	public void mergeAppCountsAppsAndCopiesPopularity() throws Exception {
		long user = row(User.class);
		// With no forks, citing ideas or likes, the app formula would give 0, so the 3s asserted
		// below come from this stored popularity.
		long app = row(Application.class, "creatorId", user, "securityLevel", PUBLIC, "popularity", 3);
		// One LIMITED and two PRIVATE apps beside the PUBLIC one give the counts 1, 1 and 2
		// asserted below.
		row(Application.class, "securityLevel", LIMITED);
		row(Application.class, "securityLevel", PRIVATE);
		row(Application.class, "securityLevel", PRIVATE);
		long work = work(0, PUBLIC, "d1", 0);
		row(ApplicationWorkFile.class, "appId", app, "workId", work);
		long community = row(Community.class);
		long link = row(ApplicationCommunity.class, "appId", app, "communityId", community, "approved", true,
			"securityLevel", PUBLIC);

		AppStatisticManager.mergeApp(app);

		assertSoon(3, select("popularity", "ApplicationCommunity"), link);
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.PUBLIC_APP_COUNT);
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.LIMITED_APP_COUNT);
		assertSoon(2, STAT_NO_DOMAIN, StatisticsKey.PRIVATE_APP_COUNT);
		assertSoon(1, select("appCount", "Work"), work);
		// The table name is quoted because USER is an SQL keyword; the creator's 3 is 0 works + 3
		// apps + 0 ideas + 0 followers.
		assertSoon(3, select("popularity", "\"User\""), user);
		// Community popularity is work popularity plus app popularity: 0 + 3.
		assertSoon(3, select("popularity", "Community"), community);
	}

	@Test
	public void deleteAppRecountsFromTheParamIds() throws Exception {
		long user = row(User.class);
		long app = row(Application.class, "creatorId", user, "securityLevel", PUBLIC, "popularity", 2);
		// The stale 9 is replaced by the linked app's 2, so the community is recomputed, not
		// adjusted.
		long community = row(Community.class, "popularity", 9);
		row(ApplicationCommunity.class, "appId", app, "communityId", community, "approved", true, "securityLevel",
			PUBLIC);
		long city = row(City.class);
		long cityTag = cityTag(city);
		long work = work(0, PUBLIC, "d1", 0);
		row(WorkTag.class, "workId", work, "tagId", cityTag);
		row(ApplicationWorkFile.class, "appId", app, "workId", work);
		long orphanWork = row(Work.class, "securityLevel", PUBLIC, "appCount", 1);
		AppStatsParam param = new AppStatsParam();
		// The param's app id differs from the stored app's, so the figures below come from the
		// creator, community, city and work ids it lists.
		param.setAppId(app + 1);
		param.setCreatorId(user);
		param.setCommunityIdList(Arrays.asList(community));
		param.setCityIdList(Arrays.asList(city));
		// Only the orphan work is listed; its appCount 1 has no ApplicationWorkFile behind it and
		// drops to 0.
		param.setWorkIdList(Arrays.asList(orphanWork));

		AppStatisticManager.deleteApp(param);

		// The app row itself is not removed, so it is still the one PUBLIC app.
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.PUBLIC_APP_COUNT);
		assertSoon(0, STAT_NO_DOMAIN, StatisticsKey.PRIVATE_APP_COUNT);
		// 1 is the one public work tagged with the city; the param names the city, not the tag.
		assertSoon(1, select("count", "Tag"), cityTag);
		assertSoon(2, select("popularity", "\"User\""), user);
		assertSoon(2, select("popularity", "Community"), community);
		// City popularity = public works 0 + their public apps 2 + ideas 0.
		assertSoon(2, select("popularity", "City"), city);
		assertSoon(0, select("appCount", "Work"), orphanWork);
	}

	/**
	 * App popularity is forks + citing ideas + likes - unlikes.
	 */
	@Test
	public void rateAppStoresPopularity() throws Exception {
		long user = row(User.class);
		long app = row(Application.class, "creatorId", user, "securityLevel", PUBLIC);
		// A row whose originAppId is the app counts as one fork.
		row(Application.class, "originAppId", app);
		row(IdeaItemUrlApp.class, "ideaId", row(Idea.class), "appId", app);
		for (String type : new String[] { "LIKE", "LIKE", "UNLIKE" }) {
			row(ApplicationPreference.class, "appId", app, "type", type);
		}
		long community = row(Community.class);
		long link = row(ApplicationCommunity.class, "appId", app, "communityId", community, "approved", true,
			"securityLevel", PUBLIC);

		AppStatisticManager.rateApp(app);

		assertSoon(1 + 1 + 2 - 1, select("popularity", "Application"), app);
		// These expect 3, the rated value, since the app was created with no popularity set, so
		// the creator, community and link are refreshed from the new figure.
		assertSoon(3, select("popularity", "\"User\""), user);
		assertSoon(3, select("popularity", "Community"), community);
		assertSoon(3, select("popularity", "ApplicationCommunity"), link);
	}

	@Test
	public void forkAppStoresForkedCountAndPopularity() throws Exception {
		long app = row(Application.class);
		row(Application.class, "originAppId", app);
		row(Application.class, "originAppId", app);

		AppStatisticManager.forkApp(app);

		// Popularity 2 = 2 forks + 0 citing ideas + 0 likes - 0 unlikes, so a fork also recomputes
		// popularity.
		assertSoon(2, select("forkedCount", "Application"), app);
		assertSoon(2, select("popularity", "Application"), app);
	}

	@Test
	public void countAppsCountsThePublicAppsOfTheAppsWorks() throws Exception {
		long app = row(Application.class, "securityLevel", PUBLIC);
		long work = work(0, PUBLIC, "d1", 0);
		row(ApplicationWorkFile.class, "appId", app, "workId", work);
		row(ApplicationWorkFile.class, "appId", row(Application.class, "securityLevel", PUBLIC), "workId", work);
		row(ApplicationWorkFile.class, "appId", row(Application.class, "securityLevel", PRIVATE), "workId", work);

		// Only app is passed, yet the count covers every app on its work: two PUBLIC of three, the
		// PRIVATE one left out.
		AppStatisticManager.countApps(app);

		assertSoon(2, select("appCount", "Work"), work);
	}
}
