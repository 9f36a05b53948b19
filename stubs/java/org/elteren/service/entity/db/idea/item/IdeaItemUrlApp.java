/*
 * Stand-in for the platform's data service: an idea item citing an application by its URL.
 */
package org.elteren.service.entity.db.idea.item;

public class IdeaItemUrlApp extends IdeaItem {

	private long appId;

	public long getAppId() {
		return appId;
	}

	@Override
	public IdeaItemDiscriminatorTypes getItemType() {
		return IdeaItemDiscriminatorTypes.APP;
	}
}
