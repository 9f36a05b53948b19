/*
 * Recomputes an application's unlike count as the number of UNLIKE preference rows for it and
 * merges it through ApplicationAccessor. Nothing happens when the application id is not found.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationPreferenceAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.PreferenceType;

public class AppUnlikeCount implements Count {

    private long appId;

    public AppUnlikeCount(long appId) {
        this.appId = appId;
    }

    @Override
    public void exec() {
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        Application application = applicationAccessor.findById(appId);
        if (application != null) {
            ApplicationPreferenceAccessor preferenceAccessor = new ApplicationPreferenceAccessor();
            // The count is the size of the list fetched with a fresh default Index, so it equals
            // however many rows that Index lets the query return.
            List<ApplicationPreference> appPreferences = preferenceAccessor.findListByAppId(appId, PreferenceType.UNLIKE
                .toString(), new Index());
            application.setUnlikeCount(appPreferences.size());
            applicationAccessor.merge(application);
        }
    }

}
