package org.elteren.statistic.service.mq.manager;

/**
 * Idea statistic MQ Manager.
 */
public class IdeaStatisticMqManager extends AbstractStatisticMqManager {

}
