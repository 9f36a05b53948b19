/*
 * Base class for statistic events: call opens a persistence manager, runs the subclass's exec,
 * logs any exception instead of rethrowing it, and closes the manager in every case.
 */
package org.elteren.statistic.service.multithread.event;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.JdoPmHandler;

/**
 * Statistic abstract event.
 */
public abstract class AbstractStatsEvent implements StatsEvent {

	private static final Logger LOGGER = Logger.getLogger(AbstractStatsEvent.class);

	protected abstract void exec();

	@Override
	public synchronized void call() {
		try {
			JdoPmHandler.openPersistenceManager();
			exec();
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		} finally {
			JdoPmHandler.closePersistenceManager();
		}
	}

}
