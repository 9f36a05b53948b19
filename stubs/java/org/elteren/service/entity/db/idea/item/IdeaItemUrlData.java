/*
 * Stand-in for the platform's data service: an idea item citing a work by its data URL.
 */
package org.elteren.service.entity.db.idea.item;

public class IdeaItemUrlData extends IdeaItem {

	private long workId;

	public long getWorkId() {
		return workId;
	}

	@Override
	public IdeaItemDiscriminatorTypes getItemType() {
		return IdeaItemDiscriminatorTypes.DATA;
	}
}
