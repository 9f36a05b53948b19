/*
 * Holds a work id and a system URL and, when executed, passes both to a new WorkStatisticLogic to
 * count that work's popularity.
 */
package org.elteren.statistic.service.multithread.event.work;

import org.elteren.statistic.logic.WorkStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class CountWorkPopularityEvent extends AbstractStatsEvent {
	
	private long workId;
	private String systemUrl;
	
	/**
	 * The one-argument form fills in a fixed default system URL, the same literal used by
	 * WorkRateEvent and WorkStatisticManager.
	 */
	public CountWorkPopularityEvent(long workId) {
		
		this(workId, "http://test.service.example/");
	}
	
	public CountWorkPopularityEvent(long workId, String systemUrl) {
		
		this.workId = workId;
		this.systemUrl = systemUrl;
	}
	
	protected void exec() {
		
		WorkStatisticLogic workStatisticLogic = new WorkStatisticLogic();
		workStatisticLogic.countWorkPopularity(workId, systemUrl);
	}
}
