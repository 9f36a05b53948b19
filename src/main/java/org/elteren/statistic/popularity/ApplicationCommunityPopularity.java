/*
 * Copies one application's stored popularity onto every application-community row for that
 * application, merging each row. Nothing is recomputed. The value copied is whatever the
 * application record holds when exec runs, so a fresh score reaches these rows only after it has
 * been merged into the application, for example by AppPopularity.
 */
package org.elteren.statistic.popularity;

import java.util.List;

import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationCommunityAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.param.Index;

public class ApplicationCommunityPopularity implements Popularity {
    private long appId;

    public ApplicationCommunityPopularity(long appId) {
        this.appId = appId;
    }

    @Override
    public void exec() {
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        ApplicationCommunityAccessor applicationCommunityAccessor = new ApplicationCommunityAccessor();
        Application application = applicationAccessor.findById(appId);
        List<ApplicationCommunity> applicationCommunityList = applicationCommunityAccessor.getApplicationCommunityListByAppId(
                appId, new Index());
        for (ApplicationCommunity applicationCommunity : applicationCommunityList) {
            applicationCommunity.setPopularity(application.getPopularity());
            applicationCommunityAccessor.merge(applicationCommunity);
        }
    }

}
