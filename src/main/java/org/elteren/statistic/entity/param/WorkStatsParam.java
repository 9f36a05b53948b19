package org.elteren.statistic.entity.param;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter for work stats.
 */
public class WorkStatsParam extends StatsParam {

    private static final long serialVersionUID = -379431033294159060L;

    private long workId;
    private List<Long> communityIdList;


    /**
     * @return the workId
     */
    public long getWorkId() {
        return this.workId;
    }

    /**
     * @param workId the workId to set
     */
    public void setWorkId(long workId) {
        this.workId = workId;
    }


    /**
     * @return the communityIdList
     */
    public List<Long> getCommunityIdList() {
        // Created on first read, so callers never get null and can add ids directly to the
        // returned list.
        if (this.communityIdList == null) {
            this.communityIdList = new ArrayList<>();
        }
        return this.communityIdList;
    }

    /**
     * @param communityIdList the communityIdList to set
     */
    public void setCommunityIdList(List<Long> communityIdList) {
        // Null is allowed here; the next getter call replaces it with an empty list.
        this.communityIdList = communityIdList;
    }

}
