/*
 * Holds a work id plus a system URL and, when executed, calls rateWork on a new WorkStatisticLogic
 * with both values.
 */
package org.elteren.statistic.service.multithread.event.work;

import org.elteren.statistic.logic.WorkStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class WorkRateEvent extends AbstractStatsEvent {
	
	private long workId;
	private String systemUrl;
	
	/**
	 * Without a URL, the same fixed default literal as CountWorkPopularityEvent is used; the
	 * two-argument form overrides it.
	 */
	public WorkRateEvent(long workId) {
		
		this(workId, "http://test.service.example/");
	}
	
	public WorkRateEvent(long workId, String systemUrl) {
		
		this.workId = workId;
		this.systemUrl = systemUrl;
	}
	
	protected void exec() {
		
		WorkStatisticLogic workStatisticLogic = new WorkStatisticLogic();
		workStatisticLogic.rateWork(workId, systemUrl);
	}
}
