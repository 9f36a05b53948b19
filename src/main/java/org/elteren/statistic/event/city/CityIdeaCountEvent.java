/*
 * Recomputes idea counts for a list of cities by queuing one CityIdeaCount per city id into a
 * single CounterExecutor and running them together inside the session that AbstractStatsEvent.call
 * opens.
 */
package org.elteren.statistic.event.city;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.CityIdeaCount;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;

/**
 * City Idea Count.
 */
public class CityIdeaCountEvent extends AbstractStatsEvent {
	
	private static final Logger		LOGGER	= Logger.getLogger(CityIdeaCountEvent.class);
	
	private List<Long>				cityIdList;
	
	public CityIdeaCountEvent(List<Long> cityIdList) {
		super();
		this.cityIdList = cityIdList;
	}
	
	@Override
	protected void exec() {
		LOGGER.info("START -> CityIdeaCountEvent");
		CounterExecutor counterExecutor = new CounterExecutor();
		// A null list throws a NullPointerException here, which call catches and logs.
		for (Long cityId : cityIdList) {
			counterExecutor.add(new CityIdeaCount(cityId));
		}
		counterExecutor.execAll();
		
		LOGGER.info("END -> CityIdeaCountEvent");
	}
}
