/*
 * Stand-in for the platform's data service: a user who created or works on a work.
 */
package org.elteren.service.entity.db;

import org.elteren.service.accessor.db.WorkAccessor;

public class WorkUser {

	private long id;
	private long workId;
	private long userId;

	public Work getWork() {
		return new WorkAccessor().findById(workId);
	}
}
