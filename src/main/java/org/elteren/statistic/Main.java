/*
 * Entry point that runs WorkStatisticManager.mergeWork once, passing 110, on the database named by
 * the system property statistic.jdbc.url, then lets the shared pool finish and end.
 */
package org.elteren.statistic;

import org.elteren.statistic.service.multithread.executor.StatsExecutor;
import org.elteren.statistic.service.multithread.manager.WorkStatisticManager;

public class Main {

	public static void main(String[] args) {
        WorkStatisticManager.mergeWork(110);
        StatsExecutor.shutdown();
	}

}
