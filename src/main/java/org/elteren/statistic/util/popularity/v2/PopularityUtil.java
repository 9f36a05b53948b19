/*
 * The popularity formulas of the app, city, idea, user and work jobs: plain sums, an unlike counting
 * against.
 */
package org.elteren.statistic.util.popularity.v2;

public class PopularityUtil {

	public static int countAppPopularity(int forkCount, int citeIdeaCount, int likeCount, int unlikeCount) {
		return forkCount + citeIdeaCount + likeCount - unlikeCount;
	}

	public static int countWorkPopularity(int reuseDataCount, int loadAppCount, int citeIdeaCount, int likeCount,
			int unlikeCount) {
		return reuseDataCount + loadAppCount + citeIdeaCount + likeCount - unlikeCount;
	}

	public static int countIdeaPopularity(int citeIdeaCount, int likeCount) {
		return citeIdeaCount + likeCount;
	}

	/**
	 * The popularity of the city's public works, applications and ideas (vod, voa, voi).
	 */
	public static int countCityPopularity(int vod, int voa, int voi) {
		return vod + voa + voi;
	}

	/**
	 * The popularity of the user's works, applications and ideas, plus the followers.
	 */
	public static int countUserPopularity(int vod, int voa, int voi, int followerCount) {
		return vod + voa + voi + followerCount;
	}
}
