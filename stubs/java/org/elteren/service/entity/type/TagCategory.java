/*
 * Stand-in for the platform's data service: the category of a tag.
 */
package org.elteren.service.entity.type;

public enum TagCategory {
	NORMAL, CITY
}
