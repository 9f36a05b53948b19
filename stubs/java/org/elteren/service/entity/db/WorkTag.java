/*
 * Stand-in for the platform's data service: a tag on a work.
 */
package org.elteren.service.entity.db;

public class WorkTag {

	private long id;
	private long workId;
	private long tagId;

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

	public long getTagId() {
		return tagId;
	}

	public void setTagId(long tagId) {
		this.tagId = tagId;
	}
}
