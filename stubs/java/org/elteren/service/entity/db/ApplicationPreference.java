/*
 * Stand-in for the platform's data service: a user's LIKE or UNLIKE of an application.
 */
package org.elteren.service.entity.db;

public class ApplicationPreference {

	private long id;
	private long appId;
	private long userId;
	private String type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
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
