/*
 * Recounts the tags of a list: one TagCount per tag id.
 */
package org.elteren.statistic.logic;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.TagCount;
import org.elteren.statistic.executor.CounterExecutor;

public class TagStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(TagStatisticLogic.class);
	
	public void mergeTagCount(List<Long> tagIdList) {
		LOGGER.info("START -> TagCount");
		
		CounterExecutor c = new CounterExecutor();
		// Unboxing each element to long throws on a null id; a duplicate id gets a second
		// TagCount, and an empty list queues nothing before execAll.
		for (long tagId : tagIdList) {
			c.add(new TagCount(tagId));
		}
		c.execAll();
		
		LOGGER.info("END -> TagCount");
	}
}
