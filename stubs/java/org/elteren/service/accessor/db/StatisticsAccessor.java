/*
 * Stand-in for the platform's data service: the stored statistics.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.Statistics;

public class StatisticsAccessor extends JdbcAccessor<Statistics> {

	public StatisticsAccessor() {
		super(Statistics.class);
	}

	/**
	 * The row of that key and domain; a null domain matches null.
	 */
	public Statistics findByKey(String key, String domain) {
		if (domain == null) {
			return findOne("\"key\" = ? AND domain IS NULL", key);
		}
		return findOne("\"key\" = ? AND domain = ?", key, domain);
	}
}
