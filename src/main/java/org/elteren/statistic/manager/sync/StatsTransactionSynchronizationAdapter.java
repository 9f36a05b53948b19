package org.elteren.statistic.manager.sync;

import org.elteren.statistic.event.StatsEvent;
import org.elteren.statistic.executor.StatsEventCallable;
import org.elteren.statistic.executor.StatsExecutor;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;

/**
 * Hands the event to a {@link StatsExecutor} once the surrounding transaction
 * has been committed.
 * 
 * This way only committed transactions produce metrics.
 *  
 */
public class StatsTransactionSynchronizationAdapter extends TransactionSynchronizationAdapter {
	/**
	 * Each adapter carries one event, set at construction.
	 */
	private StatsEvent event;

	public StatsTransactionSynchronizationAdapter(StatsEvent event) {
		this.event = event;
	}
	
	/**
	 * Spring calls this only after a successful commit, so a rolled-back transaction never passes
	 * its event on.
	 */
	@Override
	public void afterCommit() {
		StatsEventCallable eventCaller = new StatsEventCallable(event);
		new StatsExecutor<>(eventCaller);
	}
}
