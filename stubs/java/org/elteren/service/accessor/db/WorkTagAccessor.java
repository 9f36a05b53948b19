/*
 * Stand-in for the platform's data service: works' tags.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkTag;

public class WorkTagAccessor extends JdbcAccessor<WorkTag> {

	public WorkTagAccessor() {
		super(WorkTag.class);
	}

	public List<WorkTag> findByWorkId(long workId) {
		return findListBy("workId", workId);
	}

	public List<WorkTag> findByTagId(long tagId) {
		return findListBy("tagId", tagId);
	}
}
