/*
 * Statistic event that holds a list of city ids and passes the whole list in a single call to
 * mergeCityIdeaCount on a new CityStatisticLogic. The constructor stores the list reference
 * without copying it.
 */
package org.elteren.statistic.service.multithread.event.city;

import java.util.List;

import org.elteren.statistic.logic.CityStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * City idea count event.
 */
public class CityIdeaCountEvent extends AbstractStatsEvent {

	private List<Long> cityIdList;

	public CityIdeaCountEvent(List<Long> cityIdList) {
		this.cityIdList = cityIdList;
	}

	@Override
	protected void exec() {
		CityStatisticLogic cityStatisticLogic = new CityStatisticLogic();
		cityStatisticLogic.mergeCityIdeaCount(cityIdList);
	}

}
