/*
 * User changes reduce to two events: a full user recount, reached from countUsers, mergeUser and
 * deleteUser alike, and a per-user popularity count.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.service.multithread.event.user.CountUserPopularityEvent;
import org.elteren.statistic.service.multithread.event.user.CountUsersEvent;

public class UserStatisticManager extends AbstractStatisticManager {

	/**
	 * No user id is taken; merging a user triggers the same recount as deleteUser.
	 */
	public static void mergeUser() {
		
		countUsers();
	}

	public static void deleteUser() {
		
		countUsers();
	}		
	
	public static void countUsers() {
		
		CountUsersEvent event = new CountUsersEvent();
		execEvent(event);
	}
	
	public static void countUserPopularity(long userId) {
		
		CountUserPopularityEvent event = new CountUserPopularityEvent(userId);
		execEvent(event);
	}
}
