package org.elteren.statistic.service.mq.entity.type;

/**
 * Statistic MQ event type enum.
 */
public enum StatsEventType {
	/**
	 * Each constant is carried in StatsMessage as the statistic sub-type.
	 */
	IDEA_MERGE, IDEA_RATE, IDEA_DELETE,
	IDEAITEM_ADD_OR_DEL_DATA_URL, IDEAITEM_ADD_OR_DEL_IDEA_URL,
	CITY_MERGE_IDEA_COUNT,
	TAG_MERGE_COUNT;
}
