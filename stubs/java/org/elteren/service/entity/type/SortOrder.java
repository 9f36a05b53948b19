/*
 * Stand-in for the platform's data service: the order of a sorted list.
 */
package org.elteren.service.entity.type;

public enum SortOrder {
	ASCENDING, DESCENDING
}
