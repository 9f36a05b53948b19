/*
 * Statistic event that passes its stored idea id to rateIdea on a new IdeaStatisticLogic, inside
 * the persistence manager opened by the base call.
 */
package org.elteren.statistic.service.multithread.event.idea;

import org.elteren.statistic.logic.IdeaStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Idea rate event.
 */
public class IdeaRateEvent extends AbstractStatsEvent {
	private long ideaId;

	public IdeaRateEvent(long ideaId) {
		this.ideaId = ideaId;
	}

	@Override
	public void exec() {
		IdeaStatisticLogic ideaStatisticLogic = new IdeaStatisticLogic();
		ideaStatisticLogic.rateIdea(ideaId);
	}
}
