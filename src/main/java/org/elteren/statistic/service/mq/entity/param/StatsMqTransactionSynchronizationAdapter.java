/*
 * Delays sending a statistic MQ message until a Spring transaction commits. The event type and the
 * payload list are stored at construction and become a StatsMessage only inside afterCommit, so a
 * rolled-back transaction sends nothing.
 */
package org.elteren.statistic.service.mq.entity.param;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.mq.MqSendAccessor;
import org.elteren.service.exception.LinkJmsException;
import org.elteren.statistic.service.mq.entity.type.StatsEventType;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;

/**
 * Statistic MQ transaction synchronization adapter. After commit, send MQ message.
 */
public class StatsMqTransactionSynchronizationAdapter extends TransactionSynchronizationAdapter {
	private static final Logger LOGGER = Logger.getLogger(StatsMqTransactionSynchronizationAdapter.class);
	private StatsEventType type;
	private List<Serializable> messages;

	public StatsMqTransactionSynchronizationAdapter(StatsEventType type, List<Serializable> messages) {
		this.type = type;
		this.messages = messages;
	}

	@Override
	public void afterCommit() {
		try {
			// A send failure is logged and not rethrown, because the transaction has already
			// committed and cannot be undone here.
			MqSendAccessor.send(new StatsMessage(type, messages));
		} catch (LinkJmsException e) {
			LOGGER.error(e);
		}
	}
}
