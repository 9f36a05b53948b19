/*
 * Stand-in for the platform's data service: ideas' tags.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class IdeaTagAccessor extends JdbcAccessor<IdeaTag> {

	public IdeaTagAccessor() {
		super(IdeaTag.class);
	}

	public List<IdeaTag> findByTagId(long tagId) {
		return findListBy("tagId", tagId);
	}

	/**
	 * The idea links of the tag whose idea is at the level.
	 */
	public List<IdeaTag> findByTagId(long tagId, SecurityLevel securityLevel) {
		return findList("tagId = ? AND ideaId IN (SELECT id FROM Idea WHERE securityLevel = ?)", "id", SortOrder.ASCENDING,
			new Index(), tagId, securityLevel.getValue());
	}
}
