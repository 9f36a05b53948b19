/*
 * Recounts ideas for one work after a data URL is added to or removed from an idea item: exec runs
 * a single WorkIdeaCount for the stored work id through a CounterExecutor.
 */
package org.elteren.statistic.event.ideaItem;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.WorkIdeaCount;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;

/**
 * 
 * Idea Item Add or Remove Data Url Event
 * 
 */
public class IdeaItemAddOrRemoveDataUrlEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(IdeaItemAddOrRemoveDataUrlEvent.class);
	
	/**
	 * A work id, not an idea id; it keys the WorkIdeaCount.
	 */
	private long				workId;
	
	public IdeaItemAddOrRemoveDataUrlEvent(long workId) {
		super();
		this.workId = workId;
	}
	
	@Override
	protected void exec() {
		LOGGER.info("START : IdeaItemAddOrRemoveDataUrlEvent");
		CounterExecutor counterExecutor = new CounterExecutor();
		counterExecutor.add(new WorkIdeaCount(workId));
		counterExecutor.execAll();
		LOGGER.info("END : IdeaItemAddOrRemoveDataUrlEvent");
	}
}
