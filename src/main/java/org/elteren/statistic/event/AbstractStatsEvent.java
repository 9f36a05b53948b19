/*
 * Wraps each statistics event in a persistence-manager session: call opens the manager, runs the
 * subclass's exec, logs any exception instead of rethrowing it, and closes the manager in finally,
 * one call per instance at a time.
 */
package org.elteren.statistic.event;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.JdoPmHandler;

/**
 * Abstract Stats Event
 */
public abstract class AbstractStatsEvent implements StatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(AbstractStatsEvent.class);
	
	protected abstract void exec();
	
	public synchronized void call() {
		try {
			
			JdoPmHandler.openPersistenceManager();
			
			this.exec();
			
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage(), ex);
		} finally {
			JdoPmHandler.closePersistenceManager();
		}
	}
}
