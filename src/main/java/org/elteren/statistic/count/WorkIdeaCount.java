/*
 * Recomputes a work's stored idea count and writes it back only when the value changed; a missing
 * work leaves everything untouched. The ideas are found through the work's URL data items. Their
 * ids are collected and the ideas are fetched again at PUBLIC level, and the size of that second
 * result becomes the count.
 */
package org.elteren.statistic.count;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;

public class WorkIdeaCount implements Count {
	private static final Logger LOGGER = Logger.getLogger(WorkIdeaCount.class);
	
	private long workId;

	public WorkIdeaCount(long workId) {
		this.workId = workId;
	}
	
	@Override
	public void exec() {
		WorkAccessor workAccessor = new WorkAccessor();
		IdeaAccessor ideaAccessor = new IdeaAccessor();
		workAccessor.useActivePersistenceManager();
		Work work = workAccessor.findById(workId);
		if(work != null) {
			IdeaItemUrlDataAccessor ideaItemUrlDataAccessor = new IdeaItemUrlDataAccessor();
			
			ideaItemUrlDataAccessor.useActivePersistenceManager();
			// Each returned item contributes the id of its owning idea, so the id list has one
			// entry per returned item.
			List<IdeaItemUrlData> list = ideaItemUrlDataAccessor.findIdeaItemUrlDataOfDistinctIdeaByWorkId(workId, SecurityLevel.PUBLIC, new Index(1000));
			List<Long> ideaIdList = new ArrayList<Long>();
			for(IdeaItemUrlData ideaItemUrlData : list) {
				ideaIdList.add(ideaItemUrlData.getIdea().getId());
			}
			
			// The count is the size of this result, not of the item list, so an id that this
			// PUBLIC lookup does not return is not counted.
			List<Idea> ideaList = ideaAccessor.findByIds(ideaIdList, SecurityLevel.PUBLIC, null, null, new Index(1000));
			
			int count = ideaList.size();
			// nothing to merge when the stored count is already up to date
			if(count == work.getIdeaCount()) {
				return;
			}
			work.setIdeaCount(count);
			// The log line reads from the instance that merge returns.
			Work mWork = workAccessor.merge(work);
			
			LOGGER.info("WORK->ID: " + mWork.getId() + ", WORK->IDEACOUNT:" + mWork.getIdeaCount());
		}
	}
}
