/*
 * Stores the number of limited-security works, one statistic for each work domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class LimitedWorkCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateWorkCountBySecurityLevel(SecurityLevel.LIMITED);
    }
}
