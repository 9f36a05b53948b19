/*
 * One recomputation job, run through exec with no arguments and no result.
 */
package org.elteren.statistic.popularity;

public interface Popularity {

    public void exec();
}
