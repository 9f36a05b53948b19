/*
 * Stand-in for the platform's data service: the kinds of entity the search index holds.
 */
package org.elteren.service.entity.type;

public enum SystemEntityType {
	APP, IDEA
}
