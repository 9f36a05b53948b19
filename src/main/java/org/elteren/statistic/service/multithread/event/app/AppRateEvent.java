/*
 * Statistic event that passes its stored app id to rateApp on a new AppStatisticLogic, inside the
 * persistence manager opened by the base call.
 */
package org.elteren.statistic.service.multithread.event.app;

import org.elteren.statistic.logic.AppStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * App rate event.
 */
public class AppRateEvent extends AbstractStatsEvent {

	private long appId;

	public AppRateEvent(long appId) {
		this.appId = appId;
	}

	@Override
	protected void exec() {
		AppStatisticLogic appStatisticLogic = new AppStatisticLogic();
		appStatisticLogic.rateApp(appId);
	}

}
