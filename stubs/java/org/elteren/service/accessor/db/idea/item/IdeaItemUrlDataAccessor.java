/*
 * Stand-in for the platform's data service: idea items citing works.
 */
package org.elteren.service.accessor.db.idea.item;

import java.util.List;

import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;

public class IdeaItemUrlDataAccessor extends JdbcAccessor<IdeaItemUrlData> {

	public IdeaItemUrlDataAccessor() {
		super(IdeaItemUrlData.class);
	}

	public IdeaItemUrlData findIdeaItemUrlData(long id) {
		return findById(id);
	}

	/**
	 * One item per distinct idea citing the work, the idea at the level.
	 */
	public List<IdeaItemUrlData> findIdeaItemUrlDataOfDistinctIdeaByWorkId(long workId, SecurityLevel securityLevel,
		Index index) {
		return findOnePerIdea("workId", workId, securityLevel, index);
	}

	public List<IdeaItemUrlData> findIdeaItemUrlDataOfDistinctIdeaByWorkId(long workId, Index index) {
		return findOnePerIdea("workId", workId, null, index);
	}
}
