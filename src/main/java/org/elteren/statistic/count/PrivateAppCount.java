/*
 * Stores the number of private applications as one statistic with no domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class PrivateAppCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateApplicationCountBySecurityLevel(SecurityLevel.PRIVATE);
    }
}
