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

	public void setId(long id) {
		this.id = id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	public SecurityLevel getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(SecurityLevel securityLevel) {
		this.securityLevel = securityLevel;
	}

	public long getOriginAppId() {
		return originAppId;
	}

	public void setOriginAppId(long originAppId) {
		this.originAppId = originAppId;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getUnlikeCount() {
		return unlikeCount;
	}

	public void setUnlikeCount(int unlikeCount) {
		this.unlikeCount = unlikeCount;
	}

	public int getForkedCount() {
		return forkedCount;
	}

	public void setForkedCount(int forkedCount) {
		this.forkedCount = forkedCount;
	}
}
