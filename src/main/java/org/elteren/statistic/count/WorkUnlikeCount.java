/*
 * Sets a work's unlike count to the number of UNLIKE preference records found for it and merges
 * the work back; a missing work is skipped.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkPreferenceAccessor;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.PreferenceType;

public class WorkUnlikeCount implements Count{
	private long workId;

	public WorkUnlikeCount(long workId){
		this.workId = workId;
	}
	@Override
	public void exec() {
		WorkAccessor workAccessor = new WorkAccessor();
		Work work = workAccessor.findById(workId);
		if(work != null){
			WorkPreferenceAccessor preferenceAccessor = new WorkPreferenceAccessor();
			List<WorkPreference> workPreferences = preferenceAccessor.findListByWorkId(workId, PreferenceType.UNLIKE.toString(), new Index());
			// Unlike WorkIdeaCount, the value is written and merged even when it equals the stored
			// count.
			work.setUnlikeCount(workPreferences.size());
			workAccessor.merge(work);
		}
	}
}
