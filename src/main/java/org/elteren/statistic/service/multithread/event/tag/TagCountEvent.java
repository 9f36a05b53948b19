/*
 * Wraps a list of tag ids so that merging their tag counts can be queued and later done by a fresh
 * TagStatisticLogic.
 */
package org.elteren.statistic.service.multithread.event.tag;

import java.util.List;

import org.elteren.statistic.logic.TagStatisticLogic;
import org.elteren.statistic.service.multithread.event.AbstractStatsEvent;

public class TagCountEvent extends AbstractStatsEvent {
	
	private List<Long> tagIdList;
	
	public TagCountEvent(List<Long> tagIdList) {
		
		// The list is stored by reference, so changes the caller makes to it before exec runs are
		// seen by the merge.
		this.tagIdList = tagIdList;
	}
	
	protected void exec() {
		
		TagStatisticLogic tagStatisticLogic = new TagStatisticLogic();
		tagStatisticLogic.mergeTagCount(this.tagIdList);
	}
}
