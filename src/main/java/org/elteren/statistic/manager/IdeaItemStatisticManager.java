/*
 * Turns changes to an idea's data URLs and idea URLs into statistics events dispatched through
 * execEvent. The add and delete methods build identical events, so the event cannot tell them
 * apart. Accept and reject simply delegate to add and delete.
 */
package org.elteren.statistic.manager;

import org.elteren.statistic.event.ideaItem.IdeaItemAddOrRemoveDataUrlEvent;
import org.elteren.statistic.event.ideaItem.IdeaItemAddOrRemoveIdeaUrlEvent;

public class IdeaItemStatisticManager extends
		AbstractStatisticManager {
	
	public static void addDataUrl(long workId) {
		IdeaItemAddOrRemoveDataUrlEvent event = new IdeaItemAddOrRemoveDataUrlEvent(workId);
		execEvent(event);
	}
	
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
	 * Accepting a data URL is handled exactly as adding one, and rejecting exactly as deleting
	 * one.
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
