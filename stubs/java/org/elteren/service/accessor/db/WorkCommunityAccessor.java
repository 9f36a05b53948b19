/*
 * Stand-in for the platform's data service: works' links to communities.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class WorkCommunityAccessor extends JdbcAccessor<WorkCommunity> {

	public WorkCommunityAccessor() {
		super(WorkCommunity.class);
	}

	public List<WorkCommunity> getWorkCommunityListByWorkId(long workId, Index index) {
		return findList("workId = ?", "id", SortOrder.ASCENDING, index, workId);
	}

	/**
	 * The approved links of the community, whose work is at the level when one is given.
	 */
	public List<WorkCommunity> getApprovedWorkCommunityList(long communityId, SecurityLevel securityLevel, Index index) {
		if (securityLevel == null) {
			return findList("communityId = ? AND approved = TRUE", "id", SortOrder.ASCENDING, index, communityId);
		}
		return findList("communityId = ? AND approved = TRUE AND workId IN (SELECT id FROM Work WHERE securityLevel = ?)",
			"id", SortOrder.ASCENDING, index, communityId, securityLevel.getValue());
	}
}
