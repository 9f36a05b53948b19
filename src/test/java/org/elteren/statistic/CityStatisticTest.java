/*
 * A city's idea count, its tag count and its popularity by work, by tag names or by tag.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.db.idea.IdeaTagType;
import org.elteren.statistic.logic.CityStatisticLogic;
import org.elteren.statistic.service.multithread.event.tag.CityTagCountEvent;
import org.elteren.statistic.service.multithread.manager.CityStatisticManager;
import org.elteren.statistic.util.StatsCommonUtil;
import org.junit.Test;

public class CityStatisticTest extends StatsTestCase {

	@Test
	public void mergeCityIdeaCountCountsPublicIdeas() throws Exception {
		// The starting ideaCount 7 is replaced, not incremented: of the two city-tagged ideas only
		// the PUBLIC one counts, giving 1.
		long city = row(City.class, "ideaCount", 7);
		long cityTag = cityTag(city);
		row(IdeaTag.class, "ideaId", row(Idea.class, "securityLevel", PUBLIC), "tagId", cityTag, "type", IdeaTagType.CITY);
		row(IdeaTag.class, "ideaId", row(Idea.class, "securityLevel", PRIVATE), "tagId", cityTag, "type", IdeaTagType.CITY);

		CityStatisticManager.mergeCityIdeaCount(Arrays.asList(city));

		assertSoon(1, select("ideaCount", "City"), city);
	}

	@Test
	public void cityTagCountEventCountsPublicWorks() throws Exception {
		long city = row(City.class);
		long cityTag = cityTag(city);
		row(WorkTag.class, "workId", work(0, PUBLIC, "d1", 0), "tagId", cityTag);
		row(WorkTag.class, "workId", work(0, PRIVATE, "d1", 0), "tagId", cityTag);

		// Invoking call() directly runs the event on the test's own thread, with no manager in
		// between.
		new CityTagCountEvent(Arrays.asList(city)).call();

		// One of the two works tagged with the city is PUBLIC, so the tag's count is 1.
		assertSoon(1, select("count", "Tag"), cityTag);
	}

	/**
	 * City popularity is the popularity of its public works, their public applications and its
	 * public ideas.
	 */
	@Test
	public void cityPopularityByWorkByTagNamesAndByTag() throws Exception {
		long[] cities = new long[3];
		long[] works = new long[3];
		for (int i = 0; i < 3; i++) {
			cities[i] = row(City.class);
			works[i] = work(0, PUBLIC, "d1", 10 + i);
			row(WorkTag.class, "workId", works[i], "tagId", cityTag(cities[i]));
			// Each city also gets a PRIVATE work of popularity 100; the asserted 10 + i and
			// workCount 1 show it is left out.
			row(WorkTag.class, "workId", work(0, PRIVATE, "d1", 100), "tagId", cityTag(cities[i]));
		}
		CityStatisticLogic logic = new CityStatisticLogic();
		TagAccessor tagAccessor = new TagAccessor();
		Tag secondTag = tagAccessor.findByCityId(cities[1]);

		// One city per entry point, by work, by work with tag names and by city tag, so each must
		// reach the same figures on its own.
		logic.updateCityPopularity(works[0]);
		logic.updateCityPopularity(works[1], null, Arrays.asList(secondTag.getName()));
		logic.updateCityStatisticCountByCityTag(tagAccessor.findByCityId(cities[2]));

		for (int i = 0; i < 3; i++) {
			assertSoon(10 + i, select("popularity", "City"), cities[i]);
			assertSoon(1, select("workCount", "City"), cities[i]);
		}
		// The tag name round-trips to the city id through getCityId, the same name format
		// WorkStatisticLogic.mergeWork parses by hand.
		assertEquals(cities[1], StatsCommonUtil.getCityId(secondTag.getName()));
	}
}
