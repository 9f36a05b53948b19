/*
 * Stand-in for the platform's data service: an application, one row of the Application table.
 */
package org.elteren.service.entity.db;

import org.elteren.service.entity.type.SecurityLevel;

public class Application {

	private long id;
	private long creatorId;
	private SecurityLevel securityLevel;
	private long originAppId;
	private int popularity;
	private int likeCount;
	private int unlikeCount;
	private int forkedCount;

	public long getId() {
		return id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public void setUnlikeCount(int unlikeCount) {
		this.unlikeCount = unlikeCount;
	}

	public void setForkedCount(int forkedCount) {
		this.forkedCount = forkedCount;
	}
}
