/*
 * Runs a stored statistic event away from the committing thread, once a Spring transaction has
 * committed. If the transaction rolls back, the event never runs.
 */
package org.elteren.statistic.service.multithread.entity.param;

import org.elteren.statistic.service.multithread.event.StatsEvent;
import org.elteren.statistic.service.multithread.executor.StatsEventCallable;
import org.elteren.statistic.service.multithread.executor.StatsExecutor;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;

/**
 * Event asynchronous multithread run after commit.
 */
public class StatsTransactionSynchronizationAdapter extends TransactionSynchronizationAdapter {

	private StatsEvent event;

	public StatsTransactionSynchronizationAdapter(StatsEvent event) {
		this.event = event;
	}

	@Override
	public void afterCommit() {
		// Wraps the event in a callable and passes it to StatsExecutor, and keeps no reference to
		// the executor afterwards.
		StatsEventCallable eventCaller = new StatsEventCallable(event);
		new StatsExecutor<>(eventCaller);
	}

}
