/*
 * Stand-in for the platform's data service: an idea, with its tags, items and popularity entries loaded through their accessors.
 */
package org.elteren.service.entity.db.idea;

import java.util.LinkedHashSet;

import org.elteren.service.accessor.db.IdeaTagAccessor;
import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemIdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlAppAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.idea.item.IdeaItem;
import org.elteren.service.entity.type.SecurityLevel;

public class Idea {

	private long id;
	private long creatorId;
	private SecurityLevel securityLevel;
	private double popularity;
	private int likeCount;

	public long getId() {
		return id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public SecurityLevel getSecurityLevel() {
		return securityLevel;
	}

	public double getPopularity() {
		return popularity;
	}

	public void setPopularity(double popularity) {
		this.popularity = popularity;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public LinkedHashSet<IdeaTag> getTags() {
		return new LinkedHashSet<IdeaTag>(new IdeaTagAccessor().findListBy("ideaId", id));
	}

	public LinkedHashSet<IdeaItem> getIdeaItems() {
		LinkedHashSet<IdeaItem> result = new LinkedHashSet<IdeaItem>();
		result.addAll(new IdeaItemUrlDataAccessor().findListBy("ideaId", id));
		result.addAll(new IdeaItemUrlAppAccessor().findListBy("ideaId", id));
		result.addAll(new IdeaItemIdeaAccessor().findListBy("ideaId", id));
		return result;
	}

	public LinkedHashSet<IdeaPopularity> getPopularityInfo() {
		return new LinkedHashSet<IdeaPopularity>(new JdbcAccessor<IdeaPopularity>(IdeaPopularity.class).findListBy("ideaId",
			id));
	}
}
