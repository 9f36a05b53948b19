/*
 * Static entry points for app statistics: each method builds the matching app event from its
 * argument and dispatches it through execEvent, so callers do not wait for the statistics work.
 * Deletion takes a full AppStatsParam, while merge, rate, fork and count take only an app id.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.entity.param.AppStatsParam;
import org.elteren.statistic.service.multithread.event.app.AppCountEvent;
import org.elteren.statistic.service.multithread.event.app.AppDeleteEvent;
import org.elteren.statistic.service.multithread.event.app.AppForkEvent;
import org.elteren.statistic.service.multithread.event.app.AppMergeEvent;
import org.elteren.statistic.service.multithread.event.app.AppRateEvent;

public class AppStatisticManager extends AbstractStatisticManager {
	
	public static void deleteApp(AppStatsParam appStatsParam) {
		
		AppDeleteEvent event = new AppDeleteEvent(appStatsParam);
		execEvent(event);
	}
	
	public static void mergeApp(long appId) {
		
		AppMergeEvent event = new AppMergeEvent(appId);
		execEvent(event);
	}
	
	public static void rateApp(long appId) {
		
		AppRateEvent event = new AppRateEvent(appId);
		execEvent(event);
	}
	
	public static void forkApp(long appId) {
		
		AppForkEvent event = new AppForkEvent(appId);
		execEvent(event);
	}
	
	/**
	 * Unlike countWorks and countIdeas, this count event is built with an app id.
	 */
	public static void countApps(long appId) {
		
		AppCountEvent event = new AppCountEvent(appId);
		execEvent(event);
		
	}
}
