/*
 * Stand-in for the platform's data service: a user's rating; getValue() is the same text as toString().
 */
package org.elteren.service.entity.type;

public enum PreferenceType {
	LIKE, UNLIKE;

	public String getValue() {
		return name();
	}
}
