/*
 * Recomputes a community's popularity from the total popularity of its approved works and its
 * approved public applications. Two paged helpers collect work and application ids into sets. Two
 * more fetch those entities and sum their stored popularity. The sums go to
 * countCommunityPopularity of the PopularityUtil in statistic.util, not the popularity.v2 one the
 * sibling classes use. The community is merged only when the score changed, and the computed score
 * is returned either way.
 */
package org.elteren.statistic.popularity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationCommunityAccessor;
import org.elteren.service.accessor.db.CommunityAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkCommunityAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.db.Community;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;
import org.elteren.statistic.entity.type.SortOption;
import org.elteren.statistic.util.PopularityUtil;

public class CommunityPopularity implements Popularity {

    private long communityId;

    public CommunityPopularity(long communityId) {
        this.communityId = communityId;
    }

    @Override
    public void exec() {
        CommunityAccessor communityAccessor = new CommunityAccessor();
        Community community = communityAccessor.findById(communityId);

        // A missing community is skipped here. updateAndGetPopularity reads the community's id at
        // once, so it needs a non-null argument.
        if (community != null) {
            updateAndGetPopularity(community);
        }
    }

    public int updateAndGetPopularity(Community community) {
        int workPopularity = 0;
        int appPopularity = 0;
        Set<Long> workIdSet = getWorkIdListByCommunityId(community.getId());
        Set<Long> appIdSet = getApplicationIdListByCommunityId(community.getId());

        workPopularity += getWorkPopularityTotalByWorkIdSet(workIdSet);
        appPopularity += getApplicationPopularityTotalByAppIdSet(appIdSet);

        int oldPopularity = community.getPopularity();
        int popularity = PopularityUtil.countCommunityPopularity(workPopularity, appPopularity);
        // Only the database record is merged here; unlike the application and idea scores, no
        // search index update is made.
        if (oldPopularity != popularity) {
            CommunityAccessor communityAccessor = new CommunityAccessor();
            community.setPopularity(popularity);
            communityAccessor.merge(community);
        }
        return popularity;
    }

    /**
     * Pages of 100 approved links are fetched until a short page arrives. The set keeps a work
     * linked on two pages only once. If the last page holds exactly 100 links, one more, empty
     * call follows.
     */
    private Set<Long> getWorkIdListByCommunityId(long id) {
        Set<Long> workIdList = new HashSet<Long>();
        WorkCommunityAccessor workCommunityAccessor = new WorkCommunityAccessor();
        List<WorkCommunity> list;
        boolean loop = true;
        int startIndex = 0;
        while (loop) {
            Index index = new Index(startIndex, 100);
            list = workCommunityAccessor.getApprovedWorkCommunityList(id, null, index);
            for (WorkCommunity workCommunity : list) {
                workIdList.add(workCommunity.getWork().getId());
            }
            loop = list.size() == 100;
            startIndex += 100;
        }
        return workIdList;
    }

    /**
     * Approved links are filtered again by their own security level, so only PUBLIC applications
     * count toward the community.
     */
    private Set<Long> getApplicationIdListByCommunityId(long id) {
        ApplicationCommunityAccessor applicationCommunityAccessor = new ApplicationCommunityAccessor();

        Set<Long> appIdList = new HashSet<Long>();
        List<ApplicationCommunity> list;
        boolean loop = true;
        int startIndex = 0;
        while (loop) {
            Index index = new Index(startIndex, 100);
            list = applicationCommunityAccessor.getApprovedApplicationCommunityList(id, index);

            for (ApplicationCommunity applicationCommunity : list) {
                if (SecurityLevel.PUBLIC == applicationCommunity.getSecurityLevel()) {
                    appIdList.add(applicationCommunity.getAppId());
                }
            }
            loop = list.size() == 100;
            startIndex += 100;
        }
        return appIdList;
    }

    private int getWorkPopularityTotalByWorkIdSet(Set<Long> workIdSet) {
        int result = 0;
        // An empty set skips the query and contributes 0.
        if (workIdSet.size() > 0) {
            WorkAccessor workAccessor = new WorkAccessor();

            List<Long> workIdList = new ArrayList<Long>(workIdSet);
            // Work totals are fetched in a single call sized to the id list rather than paged.
            Index index = new Index(workIdList.size());
            List<Work> workList = workAccessor.findWorkListByworkIdList(workIdList, SortOption.DATE.getOption(),
                    SortOrder.DESCENDING, index);

            for (Work work : workList) {
                result += work.getPopularity();
            }
        }

        return result;
    }

    private int getApplicationPopularityTotalByAppIdSet(Set<Long> appIdSet) {
        int result = 0;
        if (appIdSet.size() > 0) {
            ApplicationAccessor applicationAccessor = new ApplicationAccessor();

            ArrayList<Long> appIdList = new ArrayList<Long>(appIdSet);
            // Fetched with no Index argument, unlike the work total. Each returned application's
            // popularity is added once.
            List<Application> appList = applicationAccessor.getApplicationsByIds(appIdList, SortOption.DATE
                    .getOption(), SortOrder.DESCENDING);

            for (Application application : appList) {
                result += application.getPopularity();
            }
        }

        return result;
    }
}
