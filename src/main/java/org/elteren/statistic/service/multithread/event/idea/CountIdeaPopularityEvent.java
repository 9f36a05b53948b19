/*
 * Statistic event that recounts popularity either for one idea or, when built with the no-argument
 * constructor, for all ideas.
 */
package org.elteren.statistic.service.multithread.event.idea;

import org.elteren.statistic.logic.IdeaStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Idea popularity count event.
 */
public class CountIdeaPopularityEvent extends AbstractStatsEvent {

	private Long ideaId;

	public CountIdeaPopularityEvent() {
	}

	public CountIdeaPopularityEvent(Long ideaId) {
		this.ideaId = ideaId;
	}

	@Override
	protected void exec() {
		IdeaStatisticLogic ideaStatisticLogic = new IdeaStatisticLogic();
		// The boxed Long lets null stand for every idea, for example after the empty constructor
		// is used.
		if (ideaId != null) {
			ideaStatisticLogic.countIdeaPopularity(ideaId);
		} else {
			ideaStatisticLogic.countAllIdeasPopularity();
		}
	}

}
