/*
 * Stand-in for the platform's data service: a user (userId) following another (followingUserId).
 */
package org.elteren.service.entity.db;

public class UserFollow {

	private long id;
	private long followingUserId;
}
