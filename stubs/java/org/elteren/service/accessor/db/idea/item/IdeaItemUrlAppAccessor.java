/*
 * Stand-in for the platform's data service: idea items citing applications.
 */
package org.elteren.service.accessor.db.idea.item;

import java.util.List;

import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;

public class IdeaItemUrlAppAccessor extends JdbcAccessor<IdeaItemUrlApp> {

	public IdeaItemUrlAppAccessor() {
		super(IdeaItemUrlApp.class);
	}

	public IdeaItemUrlApp findIdeaItemUrlApp(long id) {
		return findById(id);
	}

	/**
	 * One item per distinct idea citing the application, the idea at the level when one is given.
	 */
	public List<IdeaItemUrlApp> findIdeaItemUrlAppOfDistinctIdeaByAppId(long appId, SecurityLevel securityLevel, Index index) {
		return findOnePerIdea("appId", appId, securityLevel, index);
	}
}
