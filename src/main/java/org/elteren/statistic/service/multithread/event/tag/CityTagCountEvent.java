/*
 * Builds one CityTagCount per city id from the list given at construction, adds each to a single
 * CounterExecutor and calls execAll on it, logging before and after.
 */
package org.elteren.statistic.service.multithread.event.tag;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class CityTagCountEvent extends AbstractStatsEvent {
    
    private final static Logger LOGGER = Logger
            .getLogger(CityTagCountEvent.class);
    
    private List<Long> cityIdList;
    
    public CityTagCountEvent(List<Long> cityIdList) {
        this.cityIdList = cityIdList;
    }

    @Override
    protected void exec() {

        LOGGER.info("START -> CityTagCountEvent");
        
        CounterExecutor c = new CounterExecutor();
        
        // A null list throws NullPointerException here; an empty list adds nothing, but execAll
        // still runs.
        for (Long cityId : cityIdList) {
            c.add(new CityTagCount(cityId));
        }
        
        // Called once, only after every city's counter has been added.
        c.execAll();
        
        LOGGER.info("END -> CityTagCountEvent");
        
    }

}
