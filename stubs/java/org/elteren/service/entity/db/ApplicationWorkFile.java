/*
 * Stand-in for the platform's data service: a work file that an application loads.
 */
package org.elteren.service.entity.db;

public class ApplicationWorkFile {

	private long id;
	private long appId;
	private long workId;

	public long getWorkId() {
		return workId;
	}
}
