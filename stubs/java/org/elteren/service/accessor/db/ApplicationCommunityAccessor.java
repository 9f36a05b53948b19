/*
 * Stand-in for the platform's data service: applications' links to communities.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationCommunityAccessor extends JdbcAccessor<ApplicationCommunity> {

	public ApplicationCommunityAccessor() {
		super(ApplicationCommunity.class);
	}

	public List<ApplicationCommunity> getApplicationCommunityListByAppId(long appId, Index index) {
		return findList("appId = ?", "id", SortOrder.ASCENDING, index, appId);
	}

	public List<ApplicationCommunity> getApprovedApplicationCommunityList(long communityId, Index index) {
		return findList("communityId = ? AND approved = TRUE", "id", SortOrder.ASCENDING, index, communityId);
	}
}
