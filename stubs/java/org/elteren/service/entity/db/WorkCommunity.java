/*
 * Stand-in for the platform's data service: a work's link to a community.
 */
package org.elteren.service.entity.db;

import org.elteren.service.accessor.db.WorkAccessor;

public class WorkCommunity {

	private long id;
	private long workId;
	private long communityId;
	private boolean approved;
	private int popularity;

	public long getCommunityId() {
		return communityId;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public Work getWork() {
		return new WorkAccessor().findById(workId);
	}
}
