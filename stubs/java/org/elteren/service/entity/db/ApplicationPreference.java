/*
 * Stand-in for the platform's data service: a user's LIKE or UNLIKE of an application.
 */
package org.elteren.service.entity.db;

public class ApplicationPreference {

	private long id;
	private long appId;
	private String type;
}
