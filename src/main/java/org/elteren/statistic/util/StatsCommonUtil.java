/*
 * Small rules shared by the counters and popularity jobs: which works and ideas count as public, and
 * how a city tag's name gives back the city id.
 */
package org.elteren.statistic.util;

import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.type.SecurityLevel;

public class StatsCommonUtil {

	/**
	 * A work counts when it exists and is PUBLIC; callers pass what findEvictById returned, which
	 * may be null.
	 */
	public static boolean isPublicWork(Work work) {
		return work != null && work.getSecurityLevel() == SecurityLevel.PUBLIC;
	}

	public static boolean isPublicIdea(Idea idea) {
		return idea != null && idea.getSecurityLevel() == SecurityLevel.PUBLIC;
	}

	/**
	 * A city tag is named by the city id followed by Tag.CITY_TAG_SUFFIX, so "12" + suffix gives 12.
	 */
	public static long getCityId(String tagName) {
		return Long.parseLong(tagName.replace(Tag.CITY_TAG_SUFFIX, ""));
	}
}
