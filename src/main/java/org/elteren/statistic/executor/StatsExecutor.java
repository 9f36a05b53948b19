/*
 * Each instance submits its task at construction to one static pool of ten threads shared by all
 * instances; shutdownNow stops that pool for all of them.
 */
package org.elteren.statistic.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Submits tasks to a shared fixed-size thread pool.
 */
public class StatsExecutor<T> {
	
	private static int					threadCount	= 10;
	
	private static ExecutorService	executor	= Executors.newFixedThreadPool(threadCount);
	
	public StatsExecutor(Callable<T> task) {
		executor.submit(task);
	}
	
	/**
	 * The pool is never recreated, so constructing a StatsExecutor afterwards throws
	 * RejectedExecutionException.
	 */
	public static void shutdownNow() {
		executor.shutdownNow();
	}
	
}
