/*
 * Statistics event that, when run, asks IdeaItemStatisticLogic to add or delete the data URL
 * entries tied to the work id given at construction.
 */
package org.elteren.statistic.service.multithread.event.ideaItem;

import org.elteren.statistic.logic.IdeaItemStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class IdeaItemAddOrRemoveDataUrlEvent extends AbstractStatsEvent {


	private long workId;

	public IdeaItemAddOrRemoveDataUrlEvent(final long workId) {
		this.workId = workId;
	}

	/**
	 * A fresh logic object is created on each run, so no state carries over between events.
	 */
	@Override
	protected void exec() {
		final IdeaItemStatisticLogic ideaItemStatisticLogic = new IdeaItemStatisticLogic();
		ideaItemStatisticLogic.addOrDeleteDataUrl(workId);
	}
}
