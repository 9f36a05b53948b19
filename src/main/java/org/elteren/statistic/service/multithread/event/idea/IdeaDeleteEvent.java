/*
 * Statistic event that carries an IdeaStatsParam instead of an id and passes it to deleteIdea on a
 * new IdeaStatisticLogic, inside the persistence manager opened by the base call.
 */
package org.elteren.statistic.service.multithread.event.idea;

import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.logic.IdeaStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Idea delete event.
 */
public class IdeaDeleteEvent extends AbstractStatsEvent {
	private IdeaStatsParam ideaStatsParam;

	public IdeaDeleteEvent(IdeaStatsParam ideaStatsParam) {
		this.ideaStatsParam = ideaStatsParam;
	}

	@Override
	public void exec() {
		IdeaStatisticLogic ideaStatisticLogic = new IdeaStatisticLogic();
		ideaStatisticLogic.deleteIdea(ideaStatsParam);
	}
}
