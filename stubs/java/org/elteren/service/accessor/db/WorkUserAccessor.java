/*
 * Stand-in for the platform's data service: the users of works, creators included.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkUser;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class WorkUserAccessor extends JdbcAccessor<WorkUser> {

	public WorkUserAccessor() {
		super(WorkUser.class);
	}

	public List<WorkUser> findWorkUserListByUserId(long userId, String sort, SortOrder order, Index index) {
		return findList("userId = ?", sort, order, index, userId);
	}
}
