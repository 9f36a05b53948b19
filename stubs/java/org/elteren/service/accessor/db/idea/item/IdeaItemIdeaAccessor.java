/*
 * Stand-in for the platform's data service: idea items citing other ideas.
 */
package org.elteren.service.accessor.db.idea.item;

import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.entity.db.idea.item.IdeaItemIdea;

public class IdeaItemIdeaAccessor extends JdbcAccessor<IdeaItemIdea> {

	public IdeaItemIdeaAccessor() {
		super(IdeaItemIdea.class);
	}

	public IdeaItemIdea findItemIdea(long id) {
		return findById(id);
	}
}
