/*
 * Stand-in for the platform's data service: the work domains (table WorkDomain).
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.param.Index;

public class WorkDomainAccessor {

	/**
	 * All domain ids.
	 */
	public List<String> findDomainList() {
		return JdbcAccessor.query("SELECT id FROM WorkDomain ORDER BY id", new Index(), resultSet -> resultSet.getString(1));
	}
}
