/*
 * An idea merged, deleted, rated and counted, one idea's or all ideas' popularity, and an
 * idea's statistics parameters.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.LIMITED;
import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaPopularity;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.db.idea.IdeaTagType;
import org.elteren.service.entity.db.idea.item.IdeaItemIdea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.type.PreferenceType;
import org.elteren.service.entity.type.StatisticsKey;
import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.service.multithread.manager.IdeaStatisticManager;
import org.elteren.statistic.service.multithread.manager.IdeaStatsParamManager;
import org.junit.Test;

public class IdeaStatisticManagerTest extends StatsTestCase {

	/**
	 * Ids filled by createIdea, which each test that needs them calls first.
	 */
	private long user;
	private long idea;
	private long city;
	private long cityTag;
	private long tag;
	private long work;
	private long app;
	private long citedIdea;

	/**
	 * A public idea with a city tag and a plain tag, citing a work, an application and another idea.
	 */
	private void createIdea() throws Exception {
		user = row(User.class);
		// The stored 4.0 feeds the creator's popularity on merge: 0 works + 0 apps + 4 ideas + 0
		// followers = 4, so the expected 4 shows this idea's own popularity is left as stored.
		idea = row(Idea.class, "creatorId", user, "securityLevel", PUBLIC, "popularity", 4.0);
		// ideaCount 5 and the plain tag's count 7 are stale starting values that the merge
		// replaces with 1.
		city = row(City.class, "ideaCount", 5);
		cityTag = cityTag(city);
		row(IdeaTag.class, "ideaId", idea, "tagId", cityTag, "type", IdeaTagType.CITY);
		tag = row(Tag.class, "name", "rain", "count", 7);
		row(IdeaTag.class, "ideaId", idea, "tagId", tag, "type", IdeaTagType.NORMAL);
		work = work(0, PUBLIC, "d1", 0);
		row(IdeaItemUrlData.class, "ideaId", idea, "workId", work);
		// Popularity 6 becomes 1 after merge (0 forks + 1 citing idea + 0 likes) and 0 after
		// delete.
		app = row(Application.class, "securityLevel", PUBLIC, "popularity", 6);
		row(IdeaItemUrlApp.class, "ideaId", idea, "appId", app);
		// Likewise 9.0 becomes 1 after merge, one citing idea and no likes, and 0 once the citing
		// item is deleted.
		citedIdea = row(Idea.class, "securityLevel", PUBLIC, "popularity", 9.0);
		row(IdeaItemIdea.class, "ideaId", idea, "refIdeaId", citedIdea);
	}

	@Test
	public void ideaStatsParamListsTheIdeasIds() throws Exception {
		createIdea();

		IdeaStatsParam param = IdeaStatsParamManager.getIdeaStatsParam(new IdeaAccessor().findIdea(idea));

		assertEquals(idea, param.getIdeaId());
		assertEquals(user, param.getCreatorId());
		assertEquals(Arrays.asList(city), param.getCityIdList());
		// The list is compared in order: city tag first, then the plain tag.
		assertEquals(Arrays.asList(cityTag, tag), param.getTagIdList());
		assertEquals(Arrays.asList(work), param.getWorkIdList());
		assertEquals(Arrays.asList(app), param.getAppIdList());
		assertEquals(Arrays.asList(citedIdea), param.getIdeaIdList());
	}

	@Test
	public void mergeIdeaRefreshesWhatTheIdeaTouches() throws Exception {
		createIdea();

		IdeaStatisticManager.mergeIdea(idea);

		assertSoon(1, select("popularity", "Application"), app);
		// Two public ideas: the merged one and the idea it cites.
		assertSoon(2, STAT_NO_DOMAIN, StatisticsKey.PUBLIC_IDEA_COUNT);
		assertSoon(1, select("count", "Tag"), tag);
		assertSoon(1, select("ideaCount", "Work"), work);
		assertSoon(1, select("popularity", "Idea"), citedIdea);
		assertSoon(4, select("popularity", "\"User\""), user);
		assertSoon(1, select("ideaCount", "City"), city);
		// 4 = public works tagged with the city 0 + their apps 0 + the tagged public idea's 4; the
		// cited work carries no city tag.
		assertSoon(4, select("popularity", "City"), city);
	}

	@Test
	public void deleteIdeaRecountsFromTheParamIds() throws Exception {
		createIdea();
		// The param is read while the rows still exist; after the deletes below, the idea, its
		// tags and its items are gone and only the param's ids are left.
		IdeaStatsParam param = IdeaStatsParamManager.getIdeaStatsParam(new IdeaAccessor().findIdea(idea));
		sql("DELETE FROM IdeaTag");
		sql("DELETE FROM Idea WHERE id = ?", idea);
		sql("DELETE FROM IdeaItemUrlApp");
		sql("DELETE FROM IdeaItemUrlData");
		sql("DELETE FROM IdeaItemIdea");

		IdeaStatisticManager.deleteIdea(param);

		assertSoon(0, select("popularity", "Application"), app);
		// One public idea remains, the cited one.
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.PUBLIC_IDEA_COUNT);
		// The plain tag's count falls to 0 from the stale 7 once its IdeaTag rows are deleted.
		assertSoon(0, select("count", "Tag"), tag);
		assertSoon(0, select("popularity", "Idea"), citedIdea);
		// No city-tagged public idea remains, so the city's ideaCount drops from 5 to 0.
		assertSoon(0, select("ideaCount", "City"), city);
	}

	/**
	 * Idea popularity is citing ideas + popularity entries.
	 */
	@Test
	public void rateIdeaStoresPopularity() throws Exception {
		long idea = row(Idea.class, "securityLevel", PUBLIC);
		row(IdeaItemIdea.class, "ideaId", row(Idea.class), "refIdeaId", idea);
		row(IdeaPopularity.class, "ideaId", idea, "preferenceType", PreferenceType.LIKE);
		row(IdeaPopularity.class, "ideaId", idea, "preferenceType", PreferenceType.LIKE);

		IdeaStatisticManager.rateIdea(idea);

		// 3 = 1 citing idea + 2 LIKE entries.
		assertSoon(3, select("popularity", "Idea"), idea);
	}

	@Test
	public void countIdeasAndOneIdeasPopularity() throws Exception {
		long idea = row(Idea.class, "securityLevel", PUBLIC);
		row(Idea.class, "securityLevel", LIMITED);
		row(Idea.class, "securityLevel", PRIVATE);
		row(Idea.class, "securityLevel", PRIVATE);
		// The UNLIKE entry still brings popularity to 1, as every popularity entry is added
		// whatever its type.
		row(IdeaPopularity.class, "ideaId", idea, "preferenceType", PreferenceType.UNLIKE);

		IdeaStatisticManager.countIdeas();
		IdeaStatisticManager.countIdeaPopularity(idea);

		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.PUBLIC_IDEA_COUNT);
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.LIMITED_IDEA_COUNT);
		assertSoon(2, STAT_NO_DOMAIN, StatisticsKey.PRIVATE_IDEA_COUNT);
		assertSoon(1, select("popularity", "Idea"), idea);
	}

	/**
	 * Every idea is read, past the first page of 100.
	 */
	@Test
	public void countAllIdeaPopularityReachesEveryIdea() throws Exception {
		// 201 ideas read in pages of 100 come back as 100, 100 and 1, and the short last page ends
		// the loop.
		sql("INSERT INTO Idea (securityLevel) SELECT 'PUBLIC' FROM SYSTEM_RANGE(1, 201)");
		// Each entry uses X, the range value from 1 to 201, as its idea id, so the test relies on
		// the ideas taking ids 1 to 201.
		sql("INSERT INTO IdeaPopularity (ideaId, preferenceType) SELECT X, 'LIKE' FROM SYSTEM_RANGE(1, 201)");

		IdeaStatisticManager.countAllIdeaPopularity();

		assertSoon(201, "SELECT COUNT(*) FROM Idea WHERE popularity = 1");
	}
}
