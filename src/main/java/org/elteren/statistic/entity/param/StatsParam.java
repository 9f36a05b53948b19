/*
 * A serializable bean that carries the ids a statistics update needs: one creator id, plus lists
 * of tag, city, work, app and idea ids. Each list getter creates an empty list on first read, so
 * callers can iterate or add without null checks. Setters store the reference they are given, and
 * a null passed to a setter is replaced by a new empty list on the next get.
 */
package org.elteren.statistic.entity.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatsParam implements Serializable{
	private static final long serialVersionUID = -1207366281159085310L;
	
	/**
	 * Stays 0 unless setCreatorId is called.
	 */
	private long creatorId;
	private List<Long> tagIdList;
	private List<Long> cityIdList;
	private List<Long> workIdList;
	private List<Long> appIdList;
	private List<Long> ideaIdList;

	public long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * Returns the live list, so adding to the result changes this parameter object; the same holds
	 * for every list getter below.
	 */
	public List<Long> getTagIdList() {
		if(tagIdList == null) {
			tagIdList = new ArrayList<Long>();
		}
		return tagIdList;
	}

	public void setTagIdList(List<Long> tagIdList) {
		this.tagIdList = tagIdList;
	}

	public List<Long> getCityIdList() {
		if(cityIdList == null) {
			cityIdList = new ArrayList<Long>();
		}
		return cityIdList;
	}

	public void setCityIdList(List<Long> cityIdList) {
		this.cityIdList = cityIdList;
	}

	public List<Long> getWorkIdList() {
		if(workIdList == null) {
			workIdList = new ArrayList<Long>();
		}
		return workIdList;
	}

	public void setWorkIdList(List<Long> workIdList) {
		this.workIdList = workIdList;
	}
	public List<Long> getAppIdList() {
		if(appIdList == null) {
			appIdList = new ArrayList<Long>();
		}
		return appIdList;
	}

	public void setAppIdList(List<Long> appIdList) {
		this.appIdList = appIdList;
	}
	
	public List<Long> getIdeaIdList() {
		if(ideaIdList == null) {
			ideaIdList = new ArrayList<Long>();
		}
		return ideaIdList;
	}

	public void setIdeaIdList(List<Long> ideaIdList) {
		this.ideaIdList = ideaIdList;
	}
}
