/*
 * Single-method contract for statistic work, which StatsEventCallable wraps for asynchronous runs.
 */
package org.elteren.statistic.service.multithread.event;

public interface StatsEvent {
	public void call();
}
