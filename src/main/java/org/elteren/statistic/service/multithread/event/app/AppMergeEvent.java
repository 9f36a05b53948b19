/*
 * Statistic event that passes its stored app id to mergeApp on a new AppStatisticLogic, inside the
 * persistence manager opened by the base call.
 */
package org.elteren.statistic.service.multithread.event.app;

import org.elteren.statistic.logic.AppStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * App merge event.
 */
public class AppMergeEvent extends AbstractStatsEvent {

	private long appId;

	public AppMergeEvent(long appId) {
		this.appId = appId;
	}

	@Override
	protected void exec() {
		AppStatisticLogic appStatisticLogic = new AppStatisticLogic();
		appStatisticLogic.mergeApp(appId);
	}

}
