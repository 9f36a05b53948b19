/*
 * Stand-in for the platform's data service: a user's LIKE or UNLIKE of a work.
 */
package org.elteren.service.entity.db;

public class WorkPreference {

	private long id;
	private long workId;
	private String type;
}
