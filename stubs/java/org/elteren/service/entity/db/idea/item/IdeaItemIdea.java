/*
 * Stand-in for the platform's data service: an idea item citing another idea (refIdeaId).
 */
package org.elteren.service.entity.db.idea.item;

public class IdeaItemIdea extends IdeaItem {

	private long refIdeaId;

	public long getRefIdeaId() {
		return refIdeaId;
	}

	@Override
	public IdeaItemDiscriminatorTypes getItemType() {
		return IdeaItemDiscriminatorTypes.IDEA;
	}
}
