/*
 * Recomputes the popularity of one idea after an idea URL is added to or removed from an idea
 * item, by running a single IdeaPopularity for the stored id through a PopulatorExecuter.
 */
package org.elteren.statistic.event.ideaItem;

import org.apache.log4j.Logger;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.IdeaPopularity;

/**
 * 
 * Idea Item Add or Remove Idea Url Event
 * 
 */
public class IdeaItemAddOrRemoveIdeaUrlEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(IdeaItemAddOrRemoveIdeaUrlEvent.class);
	
	private long				ideaId;
	
	public IdeaItemAddOrRemoveIdeaUrlEvent(long ideaId) {
		super();
		this.ideaId = ideaId;
	}
	
	/**
	 * Widened to public from the protected abstract declaration; call still wraps it in the
	 * persistence session.
	 */
	@Override
	public void exec() {
		LOGGER.info("START -> IdeaItemAddOrRemoveIdeaUrlEvent");
		PopulatorExecuter populatorExecuter = new PopulatorExecuter();
		populatorExecuter.add(new IdeaPopularity(ideaId));
		populatorExecuter.execAll();
		LOGGER.info("END -> IdeaItemAddOrRemoveIdeaUrlEvent");
	}
	
}
