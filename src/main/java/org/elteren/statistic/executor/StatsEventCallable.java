/*
 * Adapts a StatsEvent to Callable so it can be submitted to a thread pool; call runs the event and
 * always returns null.
 */
package org.elteren.statistic.executor;

import java.util.concurrent.Callable;

import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.event.StatsEvent;

/**
 * Stats Event Callable
 */
public class StatsEventCallable implements Callable<StatsParam> {
	
	private StatsEvent	event;
	
	public StatsEventCallable(StatsEvent event) {
		this.event = event;
	}
	
	@Override
	public StatsParam call() throws Exception {
		this.event.call();
		return null;
	}
	
}
