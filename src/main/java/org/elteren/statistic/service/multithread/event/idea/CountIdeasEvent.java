/*
 * Stateless statistic event: each run creates an IdeaStatisticLogic and calls countIdeas on it.
 */
package org.elteren.statistic.service.multithread.event.idea;

import org.elteren.statistic.logic.IdeaStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Idea count event.
 */
public class CountIdeasEvent extends AbstractStatsEvent {

	@Override
	protected void exec() {
		IdeaStatisticLogic ideaStatisticLogic = new IdeaStatisticLogic();
		ideaStatisticLogic.countIdeas();
	}

}
