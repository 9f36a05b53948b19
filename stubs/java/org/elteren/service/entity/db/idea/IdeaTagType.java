/*
 * Stand-in for the platform's data service: the kind of an idea's tag.
 */
package org.elteren.service.entity.db.idea;

public enum IdeaTagType {
	NORMAL, CITY
}
