package org.elteren.statistic.service.mq.manager;

/**
 * City statistic MQ manager.
 */
public class CityStatisticMqManager extends AbstractStatisticMqManager {
	
}
