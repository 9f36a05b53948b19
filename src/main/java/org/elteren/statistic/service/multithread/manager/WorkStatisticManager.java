/*
 * Static dispatchers for work statistics: each builds one work event and sends it through
 * execEvent. Rating and popularity counting have overloads that supply a fixed default system URL,
 * while delete takes a full WorkStatsParam, merge needs only an id and counting needs nothing.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.entity.param.WorkStatsParam;
import org.elteren.statistic.service.multithread.event.work.CountWorkPopularityEvent;
import org.elteren.statistic.service.multithread.event.work.CountWorksEvent;
import org.elteren.statistic.service.multithread.event.work.WorkDeleteEvent;
import org.elteren.statistic.service.multithread.event.work.WorkMergeEvent;
import org.elteren.statistic.service.multithread.event.work.WorkRateEvent;

public class WorkStatisticManager extends AbstractStatisticManager {
	
	public static void mergeWork(long workId) {
		
		WorkMergeEvent event = new WorkMergeEvent(workId);
		execEvent(event);
	}
	
	public static void deleteWork(WorkStatsParam workStatsParam) {
		
		WorkDeleteEvent event = new WorkDeleteEvent(workStatsParam);
		execEvent(event);
	}
	
	/**
	 * Delegates with the same default literal the events use, so every default path ends up with
	 * the same URL.
	 */
	public static void rateWork(long workId) {
		
		rateWork(workId, "http://test.service.example/");
	}
	
	public static void rateWork(long workId, String systemUrl) {
		
		WorkRateEvent event = new WorkRateEvent(workId, systemUrl);
		execEvent(event);
	}
	
	public static void countWorks() {
		
		CountWorksEvent event = new CountWorksEvent();
		execEvent(event);
	}
	
	/**
	 * Same pattern as rateWork: the one-argument form forwards the default URL to the two-argument
	 * form.
	 */
	public static void countWorkPopularity(long workId) {
		
		countWorkPopularity(workId, "http://test.service.example/");
	}
	
	public static void countWorkPopularity(long workId, String systemUrl) {
		
		CountWorkPopularityEvent event = new CountWorkPopularityEvent(workId, systemUrl);
		execEvent(event);
	}
}
