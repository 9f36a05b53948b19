/*
 * An idea item's data URL or idea URL added, deleted, accepted or rejected.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaPopularity;
import org.elteren.service.entity.db.idea.item.IdeaItemIdea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.type.PreferenceType;
import org.elteren.statistic.service.multithread.manager.IdeaItemStatisticManager;
import org.junit.Test;

public class IdeaItemStatisticManagerTest extends StatsTestCase {

	/**
	 * Each public idea citing the work counts once, however many items it has.
	 */
	@Test
	public void dataUrlRecountsTheWorksPublicIdeas() throws Exception {
		long work = work(0, PUBLIC, "d1", 0);
		long idea = row(Idea.class, "securityLevel", PUBLIC);
		row(IdeaItemUrlData.class, "ideaId", idea, "workId", work);
		row(IdeaItemUrlData.class, "ideaId", idea, "workId", work);
		row(IdeaItemUrlData.class, "ideaId", row(Idea.class, "securityLevel", PUBLIC), "workId", work);
		row(IdeaItemUrlData.class, "ideaId", row(Idea.class, "securityLevel", PRIVATE), "workId", work);

		// acceptDataUrl is given the work id, and the work's ideaCount is recounted from all its
		// items.
		IdeaItemStatisticManager.acceptDataUrl(work);

		// 2 = the first public idea once despite its two items, plus the second public idea; the
		// PRIVATE idea is skipped.
		assertSoon(2, select("ideaCount", "Work"), work);
	}

	@Test
	public void ideaUrlRecomputesTheIdeasPopularity() throws Exception {
		long idea = row(Idea.class, "securityLevel", PUBLIC);
		// One citing idea plus one LIKE entry give 1 + 1 = 2 by the idea formula.
		row(IdeaItemIdea.class, "ideaId", row(Idea.class), "refIdeaId", idea);
		row(IdeaPopularity.class, "ideaId", idea, "preferenceType", PreferenceType.LIKE);

		// addIdeaUrl is given the cited idea's id, and it is that idea's popularity that changes.
		IdeaItemStatisticManager.addIdeaUrl(idea);

		assertSoon(2, select("popularity", "Idea"), idea);
	}
}
