/*
 * Submits tasks to one static fixed pool of ten threads shared by every instance; constructing a
 * StatsExecutor is itself the submit.
 */
package org.elteren.statistic.service.multithread.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatsExecutor<T> {
	
	private static int threadCount = 10;
	private static ExecutorService executor = Executors.newFixedThreadPool(threadCount);
	
	public StatsExecutor(Callable<T> task) {
		
		// The Future is discarded, so callers cannot wait for the task or read its result.
		executor.submit(task);
	}
	
	/**
	 * Stops the shared pool for every caller; once it is shut down, the pool rejects tasks
	 * submitted by later constructions.
	 */
	public static void shutdownNow() {
		
		executor.shutdownNow();
	}
	
	/**
	 * Lets the shared pool finish what is queued and then end its threads; later submits are
	 * rejected.
	 */
	public static void shutdown() {
		
		executor.shutdown();
	}
}
