/*
 * Sets a work's like count to the number of LIKE preference records found for it and merges the
 * work back; nothing happens when no work has that id.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkPreferenceAccessor;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.PreferenceType;

public class WorkLikeCount implements Count{
	private long workId;

	public WorkLikeCount(long workId){
		this.workId = workId;
	}
	@Override
	public void exec() {
		WorkAccessor workAccessor = new WorkAccessor();
		Work work = workAccessor.findById(workId);
		if(work != null){
			WorkPreferenceAccessor preferenceAccessor = new WorkPreferenceAccessor();
			// The preference type is passed in its enum toString form, and the new count is simply
			// the size of the returned list.
			List<WorkPreference> workPreferences = preferenceAccessor.findListByWorkId(workId, PreferenceType.LIKE.toString(), new Index());
			work.setLikeCount(workPreferences.size());
			workAccessor.merge(work);
		}
	}
}
