/*
 * Stand-in for the platform's data service: the keys of the stored statistics.
 */
package org.elteren.service.entity.type;

public enum StatisticsKey {
	PUBLIC_WORK_COUNT, LIMITED_WORK_COUNT, PRIVATE_WORK_COUNT, LOD_WORK_COUNT, PUBLIC_APP_COUNT, LIMITED_APP_COUNT,
	PRIVATE_APP_COUNT, PUBLIC_IDEA_COUNT, LIMITED_IDEA_COUNT, PRIVATE_IDEA_COUNT, USER_COUNT
}
