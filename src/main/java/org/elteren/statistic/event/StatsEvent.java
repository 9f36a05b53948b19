package org.elteren.statistic.event;

/**
 * Stats Event
 */
public interface StatsEvent {
	
	/**
	 * call event to do something
	 * 
	 */
	public void call();
}
