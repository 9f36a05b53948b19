/*
 * Stand-in for the platform's data service: a file of a work, with its URL.
 */
package org.elteren.service.entity.db;

public class FileResource {

	private long id;
	private long workId;
	private String url;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
