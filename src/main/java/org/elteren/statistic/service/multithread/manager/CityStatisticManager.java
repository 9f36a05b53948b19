/*
 * Queues a CityIdeaCountEvent for a list of city ids through execEvent; the list is passed on as
 * is, without copying.
 */
package org.elteren.statistic.service.multithread.manager;

import java.util.List;

import org.elteren.statistic.service.multithread.event.city.CityIdeaCountEvent;

public class CityStatisticManager extends AbstractStatisticManager {
	
	public static void mergeCityIdeaCount(List<Long> cityIdList) {
		
		CityIdeaCountEvent event = new CityIdeaCountEvent(cityIdList);
		execEvent(event);
	}
	
}
