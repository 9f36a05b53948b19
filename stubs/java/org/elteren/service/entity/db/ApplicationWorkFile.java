/*
 * Stand-in for the platform's data service: a work file that an application loads.
 */
package org.elteren.service.entity.db;

public class ApplicationWorkFile {

	private long id;
	private long appId;
	private long workId;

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

	public long getWorkId() {
		return workId;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}
}
