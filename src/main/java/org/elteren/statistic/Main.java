/*
 * Entry point that runs WorkStatisticManager.mergeWork once, passing 110.
 */
package org.elteren.statistic;

import org.elteren.statistic.service.multithread.manager.WorkStatisticManager;

public class Main {

	public static void main(String[] args) {
        WorkStatisticManager.mergeWork(110);
	}

}
