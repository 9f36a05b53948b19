/*
 * Stand-in for the platform's data service: a tag on an idea.
 */
package org.elteren.service.entity.db.idea;

import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.Tag;

public class IdeaTag {

	private long id;
	private long ideaId;
	private long tagId;
	private IdeaTagType type;

	public IdeaTagType getType() {
		return type;
	}

	public Tag getTag() {
		return new TagAccessor().findById(tagId);
	}

	public Idea getIdea() {
		return new IdeaAccessor().findIdea(ideaId);
	}
}
