/*
 * Static dispatchers for community statistics: mergeCommunity and countCommunityPopularity each
 * wrap the community id in their own event and hand it to execEvent, returning without running the
 * event themselves.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.service.multithread.event.community.CommunityMergeEvent;
import org.elteren.statistic.service.multithread.event.community.CountCommunityPopularityEvent;

public class CommunityStatisticManager extends AbstractStatisticManager {
	
	public static void mergeCommunity(long communityId) {
		
		CommunityMergeEvent event = new CommunityMergeEvent(communityId);
		execEvent(event);
	}
	
	public static void countCommunityPopularity(long communityId) {
		
		CountCommunityPopularityEvent event = new CountCommunityPopularityEvent(communityId);
		execEvent(event);
	}
}
