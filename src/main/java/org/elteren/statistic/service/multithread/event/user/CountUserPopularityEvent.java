/*
 * Carries one user id and, when executed, asks a new UserStatisticLogic to count that user's
 * popularity.
 */
package org.elteren.statistic.service.multithread.event.user;

import org.elteren.statistic.logic.UserStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class CountUserPopularityEvent extends AbstractStatsEvent {
	
	private long userId;
	
	public CountUserPopularityEvent(long userId) {
		
		this.userId = userId;
	}
	
	protected void exec() {
		
		// A new logic object is made on every run, so no logic instance is shared between events
		// running on different threads.
		UserStatisticLogic userStatisticLogic = new UserStatisticLogic();
		userStatisticLogic.countUserPopularity(userId);
	}
}
