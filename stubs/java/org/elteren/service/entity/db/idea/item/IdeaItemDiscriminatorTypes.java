/*
 * Stand-in for the platform's data service: the kinds of idea item.
 */
package org.elteren.service.entity.db.idea.item;

public enum IdeaItemDiscriminatorTypes {
	DATA, APP, IDEA
}
