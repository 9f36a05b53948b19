/*
 * Stores the number of public applications as one statistic with no domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class PublicAppCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateApplicationCountBySecurityLevel(SecurityLevel.PUBLIC);
    }
}
