package org.elteren.statistic.service.mq.manager;

/**
 * Tag statistic MQ Manager.
 */
public class TagStatisticMqManager extends AbstractStatisticMqManager {
	
}
