/*
 * Stand-in for the platform's data service: a user's rating of an idea.
 */
package org.elteren.service.entity.db.idea;

import org.elteren.service.entity.type.PreferenceType;

public class IdeaPopularity {

	private long id;
	private long ideaId;
	private long userId;
	private PreferenceType preferenceType;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIdeaId() {
		return ideaId;
	}

	public void setIdeaId(long ideaId) {
		this.ideaId = ideaId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public PreferenceType getPreferenceType() {
		return preferenceType;
	}

	public void setPreferenceType(PreferenceType preferenceType) {
		this.preferenceType = preferenceType;
	}
}
