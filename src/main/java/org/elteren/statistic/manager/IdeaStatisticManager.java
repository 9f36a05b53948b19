/*
 * Turns idea lifecycle changes into statistics events and passes each to execEvent. Those events
 * are deferred to the end of an active transaction or run at once when there is none. Merge and
 * rate pass only the idea id. City idea counts and tag counts take explicit id lists.
 */
package org.elteren.statistic.manager;

import java.util.List;

import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.event.city.CityIdeaCountEvent;
import org.elteren.statistic.event.idea.IdeaDeleteEvent;
import org.elteren.statistic.event.idea.IdeaMergeEvent;
import org.elteren.statistic.event.idea.IdeaRateEvent;
import org.elteren.statistic.event.tag.TagCountEvent;

public class IdeaStatisticManager extends
		AbstractStatisticManager {
	
	/**
	 * Deletion takes a prepared IdeaStatsParam rather than an id, since the idea may no longer be
	 * loadable once it is gone.
	 */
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
	
	/**
	 * The caller supplies the affected city ids. No lookup is done here.
	 */
	public static void mergeCityIdeaCount(List<Long> cityIdList) {
		CityIdeaCountEvent event = new CityIdeaCountEvent(cityIdList);
		execEvent(event);
	}
	
	/**
	 * The caller supplies the tag ids whose counts need recomputing.
	 */
	public static void mergeTagCount(List<Long> tagIdList) {
		TagCountEvent event = new TagCountEvent(tagIdList);
		execEvent(event);
	}
}
