/*
 * Stand-in for the platform's data service: a file of a work, with its URL.
 */
package org.elteren.service.entity.db;

public class FileResource {

	private long id;
	private long workId;
	private String url;

	public long getWorkId() {
		return workId;
	}

	public String getUrl() {
		return url;
	}
}
