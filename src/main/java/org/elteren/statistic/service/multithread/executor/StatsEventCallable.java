/*
 * Adapts a StatsEvent to Callable so it can be submitted to the executor pool; call runs the event
 * and always returns null.
 */
package org.elteren.statistic.service.multithread.executor;

import java.util.concurrent.Callable;

import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.service.multithread.event.StatsEvent;

public class StatsEventCallable implements Callable<StatsParam> {
	
	private StatsEvent event;
	
	public StatsEventCallable(StatsEvent event) {
		
		this.event = event;
	}
	
	@Override
	public StatsParam call() throws Exception {
		
		// Any exception thrown by the event propagates out of call.
		event.call();
		return null;
	}
}
