/*
 * Dispatches a statistics event either after the surrounding Spring transaction or straight away.
 * When a transaction is active on the current thread, the event is attached to it as a
 * synchronization. Otherwise it is wrapped in a callable and handed to a StatsExecutor. Subclasses
 * only build events and call execEvent.
 */
package org.elteren.statistic.manager;

import org.apache.log4j.Logger;
import org.elteren.statistic.event.StatsEvent;
import org.elteren.statistic.executor.StatsEventCallable;
import org.elteren.statistic.executor.StatsExecutor;
import org.elteren.statistic.manager.sync.StatsTransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public abstract class AbstractStatisticManager {
	
	private static final Logger LOGGER = Logger.getLogger(AbstractStatisticManager.class);
	
	protected static void execEvent(StatsEvent event) {
		LOGGER.info("START - execEvent");
		
		if(TransactionSynchronizationManager.isActualTransactionActive()) {
			LOGGER.info("START - isActualTransactionActive");
			
			// The adapter is registered with Spring's TransactionSynchronizationManager, so the
			// event is tied to the transaction's lifecycle callbacks rather than run at this
			// point.
			TransactionSynchronizationManager.registerSynchronization(new StatsTransactionSynchronizationAdapter(event));
			
			LOGGER.info("END - isActualTransactionActive");
		} else {
			LOGGER.info("START - eventCaller");
			
			StatsEventCallable eventCaller = new StatsEventCallable(event);
			// The new StatsExecutor is not kept, so whatever it does with the callable happens in
			// or from its constructor.
			new StatsExecutor<>(eventCaller);
			
			LOGGER.info("END - eventCaller");
		}
		
		LOGGER.info("END - execEvent");
	}
}
