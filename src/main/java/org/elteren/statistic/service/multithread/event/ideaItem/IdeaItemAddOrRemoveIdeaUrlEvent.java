/*
 * Statistics event that, when run, asks IdeaItemStatisticLogic to add or delete the idea URL
 * entries for the idea id given at construction.
 */
package org.elteren.statistic.service.multithread.event.ideaItem;

import org.elteren.statistic.logic.IdeaItemStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class IdeaItemAddOrRemoveIdeaUrlEvent extends AbstractStatsEvent {

	private long ideaId;

	public IdeaItemAddOrRemoveIdeaUrlEvent(final long ideaId) {
		this.ideaId = ideaId;
	}

	/**
	 * Builds a new logic object per run and passes only the stored idea id.
	 */
	@Override
	public void exec() {
		final IdeaItemStatisticLogic ideaItemStatisticLogic = new IdeaItemStatisticLogic();
		ideaItemStatisticLogic.addOrDeleteIdeaUrl(ideaId);
	}
}
