/*
 * Holds one work id and, when executed, runs mergeWork for that id on a new WorkStatisticLogic.
 */
package org.elteren.statistic.service.multithread.event.work;

import org.elteren.statistic.logic.WorkStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class WorkMergeEvent extends AbstractStatsEvent {
	
	private long workId;
	
	public WorkMergeEvent(long workId) {
		
		this.workId = workId;
	}
	
	protected void exec() {
		
		WorkStatisticLogic workStatisticLogic = new WorkStatisticLogic();
		workStatisticLogic.mergeWork(workId);
	}
}
