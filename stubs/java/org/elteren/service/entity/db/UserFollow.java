/*
 * Stand-in for the platform's data service: a user (userId) following another (followingUserId).
 */
package org.elteren.service.entity.db;

public class UserFollow {

	private long id;
	private long userId;
	private long followingUserId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getFollowingUserId() {
		return followingUserId;
	}

	public void setFollowingUserId(long followingUserId) {
		this.followingUserId = followingUserId;
	}
}
