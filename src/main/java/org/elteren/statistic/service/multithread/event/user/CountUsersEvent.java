/*
 * Parameterless event whose exec has a new UserStatisticLogic recount users; every instance does
 * the same work.
 */
package org.elteren.statistic.service.multithread.event.user;

import org.elteren.statistic.logic.UserStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class CountUsersEvent extends AbstractStatsEvent {
	
	protected void exec() {
		
		UserStatisticLogic userStatisticLogic = new UserStatisticLogic();
		userStatisticLogic.countUsers();
	}
}
