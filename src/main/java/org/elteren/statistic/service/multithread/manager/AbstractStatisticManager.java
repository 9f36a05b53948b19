/*
 * Base for the static statistic managers, giving them one dispatch point, execEvent. Inside an
 * active Spring transaction an event is handed to a StatsTransactionSynchronizationAdapter
 * registered on that transaction; otherwise it is wrapped in a StatsEventCallable and submitted
 * straight to the shared StatsExecutor pool. In both branches execEvent returns without having run
 * the event on the calling thread.
 */
package org.elteren.statistic.service.multithread.manager;

import java.util.concurrent.Callable;

import org.apache.log4j.Logger;
import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.service.multithread.entity.param.StatsTransactionSynchronizationAdapter;
import org.elteren.statistic.service.multithread.event.StatsEvent;
import org.elteren.statistic.service.multithread.executor.StatsEventCallable;
import org.elteren.statistic.service.multithread.executor.StatsExecutor;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public abstract class AbstractStatisticManager {
	
	private final static Logger LOGGER = Logger.getLogger(AbstractStatisticManager.class);
	
	protected static void execEvent(StatsEvent event) {
		
		LOGGER.info("START - execEvent");
		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			
			// run the event once the current transaction has finished
			LOGGER.info("START - isActualTransactionActive");
			TransactionSynchronizationManager.registerSynchronization(new StatsTransactionSynchronizationAdapter(event));
			LOGGER.info("END - isActualTransactionActive");
		} else {
			
			LOGGER.info("START - eventCaller");
			Callable<StatsParam> eventCaller = new StatsEventCallable(event);
			// The executor object is not kept; its constructor alone submits the task, which then
			// runs on a pool thread.
			new StatsExecutor<StatsParam>(eventCaller);
			LOGGER.info("END - eventCaller");
		}
		LOGGER.info("END - execEvent");
	}
}
