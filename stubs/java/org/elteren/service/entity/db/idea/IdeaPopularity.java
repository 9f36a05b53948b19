/*
 * Stand-in for the platform's data service: a user's rating of an idea.
 */
package org.elteren.service.entity.db.idea;

import org.elteren.service.entity.type.PreferenceType;

public class IdeaPopularity {

	private long id;
	private long ideaId;
	private PreferenceType preferenceType;

	public PreferenceType getPreferenceType() {
		return preferenceType;
	}
}
