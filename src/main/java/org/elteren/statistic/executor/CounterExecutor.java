/*
 * Collects Count jobs and runs them in insertion order. execAll wraps the whole loop in one try
 * block, so the first exception is logged and every later job in the list is skipped without being
 * reported.
 */
package org.elteren.statistic.executor;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.Count;

/**
 * StatsCount Executor
 */
public class CounterExecutor implements Executor<Count> {
	private static final Logger LOGGER = Logger.getLogger(CounterExecutor.class); 
	
	private List<Count> countList;

	@Override
	public void add(Count count) {
		getCountList().add(count);
	}
	
	@Override
	public void execAll() {
		try {
			for (Count count : getCountList()) {
				count.exec();
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}
	
	/**
	 * Creates the list lazily. Nothing ever clears it, so a second execAll runs every job again.
	 */
	private List<Count> getCountList() {
		if(this.countList == null) {
			this.countList = new ArrayList<Count>();
		}
		return this.countList;
	}
}
