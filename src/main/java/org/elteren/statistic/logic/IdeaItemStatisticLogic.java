/*
 * A Spring component that reacts to idea items gaining or losing URLs. A data URL change recounts
 * the work's ideas, and an idea URL change recomputes that idea's popularity.
 */
package org.elteren.statistic.logic;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.WorkIdeaCount;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.IdeaPopularity;
import org.springframework.stereotype.Component;

@Component
public class IdeaItemStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(IdeaItemStatisticLogic.class);
	
	public void addOrDeleteDataUrl(long workId) {
		LOGGER.info("START : IdeaItemAddOrRemoveDataUrlEvent");
				
		CounterExecutor c = new CounterExecutor();
		c.add(new WorkIdeaCount(workId));
		// Any exception inside WorkIdeaCount is logged by CounterExecutor and never reaches the
		// caller.
		c.execAll();
		
		LOGGER.info("END : IdeaItemAddOrRemoveDataUrlEvent");
	}
	
	public void addOrDeleteIdeaUrl(long ideaId){
		LOGGER.info("START -> IdeaItemAddOrRemoveIdeaUrlEvent");
		
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new IdeaPopularity(ideaId));
		// Unlike the data URL path, an exception here propagates to the caller and skips the END
		// log.
		p.execAll();
		
		LOGGER.info("END -> IdeaItemAddOrRemoveIdeaUrlEvent");
	}
}
