/*
 * Holds the ids an application statistics job works from: the application id and its community
 * ids, beside the ids StatsParam carries.
 */
package org.elteren.statistic.entity.param;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter for app stats.
 */
public class AppStatsParam extends StatsParam {

    private static final long serialVersionUID = 2473516862036459212L;

    private long appId;
    private List<Long> communityIdList;

    public long getAppId() {
        return this.appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    /**
     * Created on first read, as in WorkStatsParam.
     */
    public List<Long> getCommunityIdList() {
        // Replacing null on read lets callers iterate or add with no check, even after
        // setCommunityIdList(null).
        if (this.communityIdList == null) {
            this.communityIdList = new ArrayList<>();
        }
        return this.communityIdList;
    }

    public void setCommunityIdList(List<Long> communityIdList) {
        this.communityIdList = communityIdList;
    }

}
