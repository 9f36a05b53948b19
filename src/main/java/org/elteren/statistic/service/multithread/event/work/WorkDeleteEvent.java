/*
 * Carries a WorkStatsParam for a deleted work and, when executed, hands it unchanged to deleteWork
 * on a new WorkStatisticLogic.
 */
package org.elteren.statistic.service.multithread.event.work;

import org.elteren.statistic.entity.param.WorkStatsParam;
import org.elteren.statistic.logic.WorkStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class WorkDeleteEvent extends AbstractStatsEvent {
	
	/**
	 * Held as a full parameter object rather than a bare id, unlike WorkMergeEvent, and passed
	 * through without being read here.
	 */
	private WorkStatsParam workStatsParam;
	
	public WorkDeleteEvent(WorkStatsParam workStatsParam) {
		
		this.workStatsParam = workStatsParam;
	}
	
	protected void exec() {
		
		WorkStatisticLogic workStatisticLogic = new WorkStatisticLogic();
		workStatisticLogic.deleteWork(workStatsParam);
	}
}
