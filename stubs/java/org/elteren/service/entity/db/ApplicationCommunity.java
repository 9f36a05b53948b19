/*
 * Stand-in for the platform's data service: an application's link to a community.
 */
package org.elteren.service.entity.db;

import org.elteren.service.entity.type.SecurityLevel;

public class ApplicationCommunity {

	private long id;
	private long appId;
	private long communityId;
	private boolean approved;
	private SecurityLevel securityLevel;
	private int popularity;

	public long getAppId() {
		return appId;
	}

	public long getCommunityId() {
		return communityId;
	}

	public SecurityLevel getSecurityLevel() {
		return securityLevel;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
}
