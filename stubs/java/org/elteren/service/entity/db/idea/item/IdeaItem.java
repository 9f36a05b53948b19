/*
 * Stand-in for the platform's data service: an item of an idea; each kind of item has a table of its own.
 */
package org.elteren.service.entity.db.idea.item;

import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.idea.Idea;

public abstract class IdeaItem {

	private long id;
	private long ideaId;

	public long getId() {
		return id;
	}

	public abstract IdeaItemDiscriminatorTypes getItemType();

	public Idea getIdea() {
		return new IdeaAccessor().findIdea(ideaId);
	}
}
