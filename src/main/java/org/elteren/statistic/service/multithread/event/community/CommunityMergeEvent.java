/*
 * Statistic event that passes its stored community id to mergeCommunity on a
 * CommunityStatisticLogic created for each run, inside the persistence manager that the base call
 * opens and closes.
 */
package org.elteren.statistic.service.multithread.event.community;

import org.elteren.statistic.logic.CommunityStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

/**
 * Community merge event.
 */
public class CommunityMergeEvent extends AbstractStatsEvent {

	private long communityId;

	public CommunityMergeEvent(long communityId) {
		this.communityId = communityId;
	}

	@Override
	protected void exec() {
		CommunityStatisticLogic communityStatisticLogic = new CommunityStatisticLogic();
		communityStatisticLogic.mergeCommunity(communityId);
	}

}
