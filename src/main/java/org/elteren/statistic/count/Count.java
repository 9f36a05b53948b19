/*
 * Common contract for every counter: exec recomputes one figure and persists it.
 */
package org.elteren.statistic.count;

public interface Count {

    void exec();
}
