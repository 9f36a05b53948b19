/*
 * The older popularity formula, still used by CommunityPopularity.
 */
package org.elteren.statistic.util;

public class PopularityUtil {

	/**
	 * A community is worth the popularity of its works and applications together.
	 */
	public static int countCommunityPopularity(int workPopularity, int appPopularity) {
		return workPopularity + appPopularity;
	}
}
