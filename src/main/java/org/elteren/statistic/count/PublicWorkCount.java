/*
 * Stores the number of public works, one statistic for each work domain.
 */
package org.elteren.statistic.count;

import org.elteren.service.entity.type.SecurityLevel;

public class PublicWorkCount extends AbstractStatisticCountTable implements Count {

    @Override
    public void exec() {
        updateWorkCountBySecurityLevel(SecurityLevel.PUBLIC);
    }
}
