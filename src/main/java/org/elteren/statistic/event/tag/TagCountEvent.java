/*
 * Recomputes counts for a list of tags, one TagCount per tag id, all run by a single
 * CounterExecutor.
 */
package org.elteren.statistic.event.tag;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.TagCount;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;

/**
 * Tag Count Event
 */
public class TagCountEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(TagCountEvent.class);
	
	private List<Long>			tagIdList;
	
	public TagCountEvent(List<Long> tagIdList) {
		super();
		this.tagIdList = tagIdList;
	}
	
	@Override
	protected void exec() {
		LOGGER.info("START -> TagCountEvent");
		CounterExecutor counterExecutor = new CounterExecutor();
		// Unboxing each Long means a null element, or a null list, throws and is logged by call;
		// an empty list queues nothing before execAll.
		for (long tagId : tagIdList) {
			counterExecutor.add(new TagCount(tagId));
		}
		counterExecutor.execAll();
		LOGGER.info("END -> TagCountEvent");
	}
}
