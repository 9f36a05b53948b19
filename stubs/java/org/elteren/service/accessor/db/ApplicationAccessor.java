/*
 * Stand-in for the platform's data service: applications.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationAccessor extends JdbcAccessor<Application> {

	public ApplicationAccessor() {
		super(Application.class);
	}

	/**
	 * The applications forked from the given one.
	 */
	public int countForkingWork(long appId) {
		return count("originAppId = ?", appId);
	}

	public List<Application> getAllForkedApplicationListById(long appId, String sort, SortOrder order, Index index) {
		return findList("originAppId = ?", sort, order, index, appId);
	}

	public int getApplicationCountBySecurityLevel(String securityLevel) {
		return count("securityLevel = ?", securityLevel);
	}

	/**
	 * Those of the ids, at the level when one is given.
	 */
	public List<Application> getApplicationsByIds(List<Long> ids, SecurityLevel securityLevel, String sort, SortOrder order,
		Index index) {
		if (securityLevel == null) {
			return findByIdList(ids, "", sort, order, index);
		}
		return findByIdList(ids, " AND securityLevel = ?", sort, order, index, securityLevel.getValue());
	}

	public List<Application> getApplicationsByIds(List<Long> ids, String sort, SortOrder order) {
		return getApplicationsByIds(ids, null, sort, order, new Index());
	}

	public List<Application> getPublicApplicationsByIds(List<Long> ids, String sort, SortOrder order, Index index) {
		return getApplicationsByIds(ids, SecurityLevel.PUBLIC, sort, order, index);
	}

	/**
	 * Those the user created or is a collaborator of (ApplicationUser).
	 */
	public List<Application> getCreatedAndCollaboratedApplications(long userId, String sort, SortOrder order, Index index) {
		return findList("creatorId = ? OR id IN (SELECT appId FROM ApplicationUser WHERE userId = ?)", sort, order, index,
			userId, userId);
	}
}
