/*
 * Stand-in for the platform's data service: users' likes and unlikes of applications.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationPreferenceAccessor extends JdbcAccessor<ApplicationPreference> {

	public ApplicationPreferenceAccessor() {
		super(ApplicationPreference.class);
	}

	public List<ApplicationPreference> findListByAppId(long appId, String type, Index index) {
		return findList("appId = ? AND type = ?", "id", SortOrder.ASCENDING, index, appId, type);
	}
}
