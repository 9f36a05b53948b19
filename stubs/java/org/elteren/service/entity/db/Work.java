/*
 * Stand-in for the platform's data service: a work (data set), one row of the Work table.
 */
package org.elteren.service.entity.db;

import java.util.LinkedHashSet;
import java.util.Set;

import org.elteren.service.accessor.db.WorkCommunityAccessor;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;

public class Work {

	private long id;
	private long creatorId;
	private SecurityLevel securityLevel;
	private String domainId;
	private boolean lod;
	private int popularity;
	private int likeCount;
	private int unlikeCount;
	private int appCount;
	private int ideaCount;
	private transient Set<WorkCommunity> workCommunityList;

	public long getId() {
		return id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public SecurityLevel getSecurityLevel() {
		return securityLevel;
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

	public int getAppCount() {
		return appCount;
	}

	public void setAppCount(int appCount) {
		this.appCount = appCount;
	}

	public int getIdeaCount() {
		return ideaCount;
	}

	public void setIdeaCount(int ideaCount) {
		this.ideaCount = ideaCount;
	}

	/**
	 * Loaded once and kept; WorkAccessor.merge writes these rows back too.
	 */
	public Set<WorkCommunity> getWorkCommunityList() {
		if (workCommunityList == null) {
			workCommunityList = new LinkedHashSet<WorkCommunity>(new WorkCommunityAccessor().getWorkCommunityListByWorkId(id,
				new Index()));
		}
		return workCommunityList;
	}

	/**
	 * The entries getWorkCommunityList loaded, or null when nothing asked for them.
	 */
	public Set<WorkCommunity> getLoadedWorkCommunityList() {
		return workCommunityList;
	}
}
