/*
 * Stand-in for the platform's data service: ideas.
 */
package org.elteren.service.accessor.db.idea;

import java.util.List;

import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class IdeaAccessor extends JdbcAccessor<Idea> {

	public IdeaAccessor() {
		super(Idea.class);
	}

	public Idea findIdea(long ideaId) {
		return findById(ideaId);
	}

	public List<Idea> findByIds(List<Long> ids, SecurityLevel securityLevel, String sort, SortOrder order, Index index) {
		return findByIdList(ids, " AND securityLevel = ?", sort, order, index, securityLevel.getValue());
	}

	public int getIdeaCountBySecurityLevel(SecurityLevel securityLevel) {
		return count("securityLevel = ?", securityLevel.getValue());
	}

	public List<Idea> findUserCreatedIdeas(long userId, String sort, SortOrder order, Index index) {
		return findList("creatorId = ?", sort, order, index, userId);
	}

	/**
	 * The ideas the user collaborates on (IdeaUser).
	 */
	public List<Idea> findUserCollaboratedIdeas(long userId, String sort, SortOrder order, Index index) {
		return findList("id IN (SELECT ideaId FROM IdeaUser WHERE userId = ?)", sort, order, index, userId);
	}

	/**
	 * The ideas that cite the given one through an IDEA item.
	 */
	public List<Idea> findAllRelatedIdeas(long ideaId, String sort, SortOrder order, Index index) {
		return findList("id IN (SELECT ideaId FROM IdeaItemIdea WHERE refIdeaId = ?)", sort, order, index, ideaId);
	}

	/**
	 * Every idea, in id order.
	 */
	public List<Idea> findAllIdeas(Index index) {
		return findList("TRUE", "id", SortOrder.ASCENDING, index);
	}
}
