/*
 * Stand-in for the platform's data service: a user's LIKE or UNLIKE of a work.
 */
package org.elteren.service.entity.db;

public class WorkPreference {

	private long id;
	private long workId;
	private long userId;
	private String type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getWorkId() {
		return workId;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
