/*
 * Recomputes an application's forked count from the number of works forking it and merges it. The
 * count is queried first, and nothing is written when the application id is not found.
 */
package org.elteren.statistic.count;

import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.entity.db.Application;

public class AppForkedCount implements Count {

    private long appId;

    public AppForkedCount(long appId) {
        this.appId = appId;
    }

    @Override
    public void exec() {
        ApplicationAccessor accessor = new ApplicationAccessor();
        int numOfForkingWork = accessor.countForkingWork(appId);
        Application app = accessor.findById(appId);

        if (app != null) {
            app.setForkedCount(numOfForkingWork);
            accessor.merge(app);
        }
    }
}
