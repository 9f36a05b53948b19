/*
 * Stores the total from UserAccessor.count as the USER_COUNT statistic under a null domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.accessor.db.UserAccessor;
import org.elteren.service.entity.type.StatisticsKey;

public class UserCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        UserAccessor userAccessor = new UserAccessor();
        int count = userAccessor.count();
        updateStatistic(StatisticsKey.USER_COUNT, null, count);
    }
}
