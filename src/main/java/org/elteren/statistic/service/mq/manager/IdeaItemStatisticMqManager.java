package org.elteren.statistic.service.mq.manager;

/**
 * Idea item statistic MQ manager.
 */
public class IdeaItemStatisticMqManager extends AbstractStatisticMqManager {

}
