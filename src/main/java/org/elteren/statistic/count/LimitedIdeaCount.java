/*
 * Stores the number of limited-security ideas as one statistic with no domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class LimitedIdeaCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateIdeaCountBySecurityLevel(SecurityLevel.LIMITED);
    }
}
