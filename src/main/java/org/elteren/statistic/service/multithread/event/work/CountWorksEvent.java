/*
 * Parameterless event whose exec has a new WorkStatisticLogic count works, the work counterpart of
 * CountUsersEvent.
 */
package org.elteren.statistic.service.multithread.event.work;

import org.elteren.statistic.logic.WorkStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class CountWorksEvent extends AbstractStatsEvent {
	
	protected void exec() {
		
		WorkStatisticLogic workStatisticLogic = new WorkStatisticLogic();
		workStatisticLogic.countWorks();
	}
}
