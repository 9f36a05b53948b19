/*
 * Stores, for each work domain, the number of works the accessor reports through getLodWorkCount.
 * It uses the LOD_WORK_COUNT key, the shared domain list and the same read-then-merge row update.
 */
package org.elteren.statistic.count;

import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.entity.type.StatisticsKey;

public class LodWorkCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        StatisticsKey key = StatisticsKey.LOD_WORK_COUNT;
        WorkAccessor workAccessor = new WorkAccessor();

        for (String domainId : getWorkDomainIdList()) {
            int count = workAccessor.getLodWorkCount(domainId);
            updateStatistic(key, domainId, count);
        }
    }
}
