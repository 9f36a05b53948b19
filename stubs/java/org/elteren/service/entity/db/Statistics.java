/*
 * Stand-in for the platform's data service: one stored figure, addressed by a key and an optional domain.
 */
package org.elteren.service.entity.db;

import java.util.Date;

public class Statistics {

	private long id;
	private String key;
	private String domain;
	private int count;
	private Date updateDate;

	public long getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
