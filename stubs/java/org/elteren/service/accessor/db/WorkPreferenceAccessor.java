/*
 * Stand-in for the platform's data service: users' likes and unlikes of works.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class WorkPreferenceAccessor extends JdbcAccessor<WorkPreference> {

	public WorkPreferenceAccessor() {
		super(WorkPreference.class);
	}

	public List<WorkPreference> findListByWorkId(long workId, String type, Index index) {
		return findList("workId = ? AND type = ?", "id", SortOrder.ASCENDING, index, workId, type);
	}
}
