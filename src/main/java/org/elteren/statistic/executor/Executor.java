/*
 * A generic job queue: add registers a job and execAll runs every job registered so far.
 */
package org.elteren.statistic.executor;

public interface Executor<T> {	
	public void add(T t);
	
	public void execAll();
}
