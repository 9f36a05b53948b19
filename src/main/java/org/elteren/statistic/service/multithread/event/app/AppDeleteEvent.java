/*
 * Statistic event that carries an AppStatsParam instead of an id. Its exec hands that object to
 * deleteApp on a new AppStatisticLogic, inside the persistence manager that the base call opens.
 */
package org.elteren.statistic.service.multithread.event.app;

import org.elteren.statistic.entity.param.AppStatsParam;
import org.elteren.statistic.logic.AppStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * App delete event.
 */
public class AppDeleteEvent extends AbstractStatsEvent {

	private AppStatsParam appStatsParam;

	public AppDeleteEvent(AppStatsParam appStatsParam) {
		this.appStatsParam = appStatsParam;
	}

	@Override
	protected void exec() {
		AppStatisticLogic appStatisticLogic = new AppStatisticLogic();
		appStatisticLogic.deleteApp(appStatsParam);
	}

}
