/*
 * Recomputes the single UserCount synchronously whenever a user is added or deleted. Both methods
 * do exactly the same thing, since the count is recomputed rather than adjusted.
 */
package org.elteren.statistic.manager;

import org.elteren.statistic.count.UserCount;
import org.elteren.statistic.executor.CounterExecutor;

public class UserStatisticManager {
	
	public static void addUser() {	
		CounterExecutor c = new CounterExecutor();
		c.add(new UserCount());
		c.execAll();
	}
	
	
	public static void deleteUser() {
		CounterExecutor c = new CounterExecutor();
		c.add(new UserCount());
		c.execAll();
	}
}
