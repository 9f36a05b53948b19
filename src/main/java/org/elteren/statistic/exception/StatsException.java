/*
 * A checked exception for statistics failures, with constructors for a cause alone, a message
 * alone, or both.
 */
package org.elteren.statistic.exception;

public class StatsException extends Exception {
	private static final long serialVersionUID = 5793494044059390137L;

	public StatsException(Throwable t) {
		super(t);
	}
	
	public StatsException(String msg) {
		super(msg);
	}
	
	public StatsException(String msg, Throwable t) {
		super(msg, t);
	}
}
