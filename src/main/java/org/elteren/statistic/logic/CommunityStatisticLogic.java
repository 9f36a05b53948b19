/*
 * Recomputes one community's popularity. mergeCommunity and countCommunityPopularity queue the
 * same single CommunityPopularity job and differ only in their log text.
 */
package org.elteren.statistic.logic;

import org.apache.log4j.Logger;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.CommunityPopularity;

public class CommunityStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(CommunityStatisticLogic.class);

	public void mergeCommunity(long communityId) {
		LOGGER.info("START -> mergeCommunity : " + communityId);

		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new CommunityPopularity(communityId));
		// PopulatorExecuter does not catch, so an exception from the job propagates and the END
		// line is not logged.
		p.execAll();
		
		LOGGER.info("END -> mergeCommunity : " + communityId);
	}
	
	public void countCommunityPopularity(long communityId){
		LOGGER.info("START -> countCommunityPopularity : " + communityId);
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new CommunityPopularity(communityId));
		p.execAll();
		LOGGER.info("END -> countCommunityPopularity : " + communityId);
	}
}
