package org.elteren.statistic.popularity;

import java.util.Set;

import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkCommunity;

/**
 * Copies the work's current popularity onto each of its community entries, so it should run after
 * the work's own popularity is updated.
 */
public class WorkCommunityPopularity implements Popularity {

    private long workId;

    public WorkCommunityPopularity(long workId) {
        this.workId = workId;
    }

    @Override
    public void exec() {
        WorkAccessor workAccessor = new WorkAccessor();

        // get work by id
        Work work = workAccessor.findById(workId);

        // A missing work or a null set means nothing to update and no merge is done.
        Set<WorkCommunity> workCommunitySet = work == null ? null : work.getWorkCommunityList();
        if (workCommunitySet != null) {
            for (WorkCommunity workCommunity : workCommunitySet) {
                workCommunity.setPopularity(work.getPopularity());
            }
            workAccessor.merge(work);
        }
    }

}
