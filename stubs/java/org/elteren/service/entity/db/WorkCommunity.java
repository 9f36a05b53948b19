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

	public long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(long communityId) {
		this.communityId = communityId;
	}

	public boolean isApproved() {
		return approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public Work getWork() {
		return new WorkAccessor().findById(workId);
	}
}
