/*
 * Recomputes tag counts for a list of cities by queuing one CityTagCount per city id into one
 * CounterExecutor and running them together.
 */
package org.elteren.statistic.event.tag;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;

/**
 * City Tag Count Event
 */
public class CityTagCountEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(CityTagCountEvent.class);
	
	private List<Long>			cityIdList;
	
	public CityTagCountEvent(List<Long> cityIdList) {
		super();
		this.cityIdList = cityIdList;
	}
	
	@Override
	protected void exec() {
		LOGGER.info("START -> CityTagCountEvent");
		CounterExecutor counterExecutor = new CounterExecutor();
		// Each Long is unboxed to long, so a null element throws a NullPointerException, which
		// call catches and logs.
		for (long cityId : cityIdList) {
			counterExecutor.add(new CityTagCount(cityId));
		}
		counterExecutor.execAll();
		LOGGER.info("END -> CityTagCountEvent");
	}
}
