/*
 * Recomputes the popularity of one rated idea: exec queues a single IdeaPopularity for the stored
 * id and runs it through a PopulatorExecuter, inside the session opened by
 * AbstractStatsEvent.call.
 */
package org.elteren.statistic.event.idea;

import org.apache.log4j.Logger;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.IdeaPopularity;

/**
 * Idea Rate Event
 */
public class IdeaRateEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(IdeaRateEvent.class);
	
	/**
	 * Set once in the constructor and read only by exec.
	 */
	private long				ideaId;
	
	public IdeaRateEvent(long ideaId) {
		super();
		this.ideaId = ideaId;
	}
	
	@Override
	public void exec() {
		LOGGER.info("START -> IdeaRateEvent");
		PopulatorExecuter populatorExecuter = new PopulatorExecuter();
		
		populatorExecuter.add(new IdeaPopularity(ideaId));
		
		populatorExecuter.execAll();
		LOGGER.info("END -> IdeaRateEvent");
	}
	
}
