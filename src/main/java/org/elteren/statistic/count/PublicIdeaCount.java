/*
 * Stores the number of public ideas as one statistic with no domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class PublicIdeaCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateIdeaCountBySecurityLevel(SecurityLevel.PUBLIC);
    }
}
