/*
 * Recounts the users, or recomputes one user's popularity.
 */
package org.elteren.statistic.logic;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.UserCount;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.UserPopularity;

public class UserStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(UserStatisticLogic.class);
	
	public void countUsers() {
		LOGGER.info("START -> CountUsers");
		
		CounterExecutor c = new CounterExecutor();
		// UserCount takes no id, so each call recounts over all users and queues nothing else.
		c.add(new UserCount());
		c.execAll();
		
		LOGGER.info("END -> CountUsers");
	}
	
	/**
	 * userId goes straight to UserPopularity with no lookup or check here.
	 */
	public void countUserPopularity(long userId) {
		LOGGER.info("START -> countUserPopularity : " + userId);
		
		// A fresh executor per call holds only this user's populator, so no count or other
		// popularity is recomputed with it.
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new UserPopularity(userId));
		p.execAll();
		
		LOGGER.info("END -> countUserPopularity : " + userId);
	}
}
