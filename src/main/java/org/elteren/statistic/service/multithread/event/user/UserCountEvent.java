/*
 * Defines a statistics event whose execution creates a new UserStatisticLogic and has it count
 * users.
 */
package org.elteren.statistic.service.multithread.event.user;

import org.elteren.statistic.logic.UserStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class UserCountEvent extends AbstractStatsEvent {

	public UserCountEvent() {

	}

	@Override
	protected void exec() {

		// A new logic instance is created on each call rather than kept in a field.
		UserStatisticLogic userStatisticLogic = new UserStatisticLogic();
		userStatisticLogic.countUsers();
	}
}
