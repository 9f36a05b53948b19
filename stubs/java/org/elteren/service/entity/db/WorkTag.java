/*
 * Stand-in for the platform's data service: a tag on a work.
 */
package org.elteren.service.entity.db;

public class WorkTag {

	private long id;
	private long workId;
	private long tagId;

	public long getWorkId() {
		return workId;
	}

	public long getTagId() {
		return tagId;
	}
}
