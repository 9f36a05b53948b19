/*
 * Stores the number of limited-security applications as one statistic with no domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class LimitedAppCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateApplicationCountBySecurityLevel(SecurityLevel.LIMITED);
    }
}
