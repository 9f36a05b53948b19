/*
 * Queues one TagCountEvent carrying the given tag id list through execEvent, so the tag-count
 * merge runs after this call returns.
 */
package org.elteren.statistic.service.multithread.manager;

import java.util.List;

import org.elteren.statistic.service.multithread.event.tag.TagCountEvent;

public class TagStatisticManager extends AbstractStatisticManager {
	
	public static void mergeTagCount(List<Long> tagIdList) {
		
		TagCountEvent event = new TagCountEvent(tagIdList);
		execEvent(event);
	}
}
