/*
 * Maps idea-item URL changes to statistic events. Data-URL changes carry a work id and become
 * IdeaItemAddOrRemoveDataUrlEvent; idea-URL changes carry an idea id and become
 * IdeaItemAddOrRemoveIdeaUrlEvent.
 */
package org.elteren.statistic.service.multithread.manager;

import org.elteren.statistic.service.multithread.event.ideaItem.IdeaItemAddOrRemoveDataUrlEvent;
import org.elteren.statistic.service.multithread.event.ideaItem.IdeaItemAddOrRemoveIdeaUrlEvent;

public class IdeaItemStatisticManager extends AbstractStatisticManager {
	
	public static void addDataUrl(long workId) {
		
		IdeaItemAddOrRemoveDataUrlEvent event = new IdeaItemAddOrRemoveDataUrlEvent(workId);
		execEvent(event);
	}
	
	/**
	 * Builds the same event as addDataUrl, so the event is not told whether the URL was added or
	 * removed.
	 */
	public static void deleteDataUrl(long workId) {
		
		IdeaItemAddOrRemoveDataUrlEvent event = new IdeaItemAddOrRemoveDataUrlEvent(workId);
		execEvent(event);
	}
	
	public static void addIdeaUrl(long ideaId) {
		
		IdeaItemAddOrRemoveIdeaUrlEvent event = new IdeaItemAddOrRemoveIdeaUrlEvent(ideaId);
		execEvent(event);
	}
	
	public static void deleteIdeaUrl(long ideaId) {
		
		IdeaItemAddOrRemoveIdeaUrlEvent event = new IdeaItemAddOrRemoveIdeaUrlEvent(ideaId);
		execEvent(event);
	}
	
	/**
	 * Accept and reject only delegate, so for statistics accepting equals adding and rejecting
	 * equals deleting.
	 */
	public static void acceptDataUrl(long workId) {
		
		addDataUrl(workId);
	}
	
	public static void rejectDataUrl(long workId) {
		
		deleteDataUrl(workId);
	}
	
	public static void acceptIdeaUrl(long ideaId) {
		
		addIdeaUrl(ideaId);
	}
	
	public static void rejectIdeaUrl(long ideaId) {
		
		deleteIdeaUrl(ideaId);
	}
}
