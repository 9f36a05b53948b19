/*
 * Statistic event that passes its stored idea id to mergeIdea on a new IdeaStatisticLogic, inside
 * the persistence manager opened by the base call.
 */
package org.elteren.statistic.service.multithread.event.idea;

import org.elteren.statistic.logic.IdeaStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Idea merge event.
 */
public class IdeaMergeEvent extends AbstractStatsEvent {

	private long ideaId;

	public IdeaMergeEvent(long ideaId) {
		this.ideaId = ideaId;
	}

	@Override
	protected void exec() {
		IdeaStatisticLogic ideaStatisticLogic = new IdeaStatisticLogic();
		ideaStatisticLogic.mergeIdea(ideaId);
	}

}
