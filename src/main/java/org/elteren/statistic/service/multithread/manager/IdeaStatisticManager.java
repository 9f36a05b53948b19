/*
 * Static dispatchers for idea statistics, each building one idea event and passing it to
 * execEvent. Delete takes a full IdeaStatsParam, merge and rate take an idea id, and popularity
 * counting has a per-idea form and an all-ideas form.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.service.multithread.event.idea.CountIdeaPopularityEvent;
import org.elteren.statistic.service.multithread.event.idea.CountIdeasEvent;
import org.elteren.statistic.service.multithread.event.idea.IdeaDeleteEvent;
import org.elteren.statistic.service.multithread.event.idea.IdeaMergeEvent;
import org.elteren.statistic.service.multithread.event.idea.IdeaRateEvent;

public class IdeaStatisticManager extends AbstractStatisticManager {
	
	public static void deleteIdea(IdeaStatsParam ideaStatsParam) {
		
		IdeaDeleteEvent event = new IdeaDeleteEvent(ideaStatsParam);
		execEvent(event);
	}
	
	public static void mergeIdea(long ideaId) {
		
		IdeaMergeEvent event = new IdeaMergeEvent(ideaId);
		execEvent(event);
	}
	
	public static void rateIdea(long ideaId) {
		
		IdeaRateEvent event = new IdeaRateEvent(ideaId);
		execEvent(event);
	}
	
	public static void countIdeas() {
		
		CountIdeasEvent event = new CountIdeasEvent();
		execEvent(event);
	}
	
	public static void countIdeaPopularity(long ideaId) {
		
		CountIdeaPopularityEvent event = new CountIdeaPopularityEvent(ideaId);
		execEvent(event);
	}
	
	/**
	 * Uses the no-argument CountIdeaPopularityEvent constructor, so no single idea is named;
	 * countIdeaPopularity passes an id instead.
	 */
	public static void countAllIdeaPopularity() {
		
		CountIdeaPopularityEvent event = new CountIdeaPopularityEvent();
		execEvent(event);
	}
}
