/*
 * Shared base for counters that recompute one aggregate figure and store it as a Statistics row
 * addressed by a StatisticsKey name and an optional domain. Subclasses call one of the
 * update-by-security-level methods. Each maps the level to its key, asks an accessor for the count
 * and hands the result to updateStatistic. Work counts are stored per work domain, looping over a
 * domain list cached in a static field shared by every subclass. Application and idea counts are
 * stored once, under a null domain.
 */
package org.elteren.statistic.count;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.StatisticsAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkDomainAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.Statistics;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.StatisticsKey;

public abstract class AbstractStatisticCountTable {

    private static final Logger LOGGER = Logger.getLogger(AbstractStatisticCountTable.class);

    /**
     * Filled lazily by getWorkDomainIdList and shared by all subclasses and instances, so the
     * domain query normally runs once per class loader.
     */
    private static List<String> domainList;

    /**
     * Writes one statistic per work domain, each holding the count of works at this level in that
     * domain; with no domains nothing is written.
     */
    protected void updateWorkCountBySecurityLevel(SecurityLevel securityLevel) {
        StatisticsKey key = getWorkStatisticsKeyBySecurityLevel(securityLevel);
        WorkAccessor workAccessor = new WorkAccessor();
        for (String domainId : getWorkDomainIdList()) {
            int count = workAccessor.getWorkCountBySecurityLevel(securityLevel.getValue(), domainId);
            updateStatistic(key, domainId, count);
        }
    }

    /**
     * Application counts are not split by domain, so the single row is stored with a null domain.
     */
    protected void updateApplicationCountBySecurityLevel(SecurityLevel securityLevel) {
        StatisticsKey key = getAppStatisticsKeyBySecurityLevel(securityLevel);
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        int count = applicationAccessor.getApplicationCountBySecurityLevel(securityLevel.getValue());
        updateStatistic(key, null, count);
    }

    /**
     * Works like the application count, except that the idea accessor receives the SecurityLevel
     * itself rather than its value.
     */
    protected void updateIdeaCountBySecurityLevel(SecurityLevel securityLevel) {
        StatisticsKey key = getIdeaStatisticsKeyBySecurityLevel(securityLevel);
        IdeaAccessor ideaAccessor = new IdeaAccessor();
        int count = ideaAccessor.getIdeaCountBySecurityLevel(securityLevel);
        updateStatistic(key, null, count);
    }

    protected List<String> getWorkDomainIdList() {
        // An empty list is not kept as cached: every call queries again until some domains exist.
        if (domainList == null || domainList.size() == 0) {
            WorkDomainAccessor workDomainAccessor = new WorkDomainAccessor();
            domainList = workDomainAccessor.findDomainList();
        }
        return domainList;
    }

    /**
     * Reads the row by key name and domain and builds a new one only when none is found, then sets
     * the count and the current time and merges it. The key must be non-null: for a level other
     * than PUBLIC, LIMITED or PRIVATE the mappers below return null, and key.toString() throws
     * NullPointerException.
     */
    protected void updateStatistic(StatisticsKey key, String domain, int count) {
        StatisticsAccessor statisticsAccessor = new StatisticsAccessor();
        Statistics statistics = statisticsAccessor.findByKey(key.toString(), domain);
        if (statistics == null) {
            statistics = new Statistics();
            statistics.setKey(key.toString());
            statistics.setDomain(domain);
        }

        statistics.setCount(count);
        statistics.setUpdateDate(new Date());
        LOGGER.info("COUNT :" + statistics.getId() + "-" + statistics.getKey() + "-" + statistics.getDomain() + "-"
            + statistics.getCount());

        statisticsAccessor.merge(statistics);
    }

    /**
     * Maps PUBLIC, LIMITED and PRIVATE to their work keys; any other level, or null, returns null.
     */
    private StatisticsKey getWorkStatisticsKeyBySecurityLevel(SecurityLevel securityLevel) {
        if (SecurityLevel.PUBLIC.equals(securityLevel)) {
            return StatisticsKey.PUBLIC_WORK_COUNT;
        } else if (SecurityLevel.LIMITED.equals(securityLevel)) {
            return StatisticsKey.LIMITED_WORK_COUNT;
        } else if (SecurityLevel.PRIVATE.equals(securityLevel)) {
            return StatisticsKey.PRIVATE_WORK_COUNT;
        }
        return null;
    }

    /**
     * Same mapping for application keys.
     */
    private StatisticsKey getAppStatisticsKeyBySecurityLevel(SecurityLevel securityLevel) {
        if (SecurityLevel.PUBLIC.equals(securityLevel)) {
            return StatisticsKey.PUBLIC_APP_COUNT;
        } else if (SecurityLevel.LIMITED.equals(securityLevel)) {
            return StatisticsKey.LIMITED_APP_COUNT;
        } else if (SecurityLevel.PRIVATE.equals(securityLevel)) {
            return StatisticsKey.PRIVATE_APP_COUNT;
        }
        return null;
    }

    /**
     * Same mapping for idea keys.
     */
    private StatisticsKey getIdeaStatisticsKeyBySecurityLevel(SecurityLevel securityLevel) {
        if (SecurityLevel.PUBLIC.equals(securityLevel)) {
            return StatisticsKey.PUBLIC_IDEA_COUNT;
        } else if (SecurityLevel.LIMITED.equals(securityLevel)) {
            return StatisticsKey.LIMITED_IDEA_COUNT;
        } else if (SecurityLevel.PRIVATE.equals(securityLevel)) {
            return StatisticsKey.PRIVATE_IDEA_COUNT;
        }
        return null;
    }

}
