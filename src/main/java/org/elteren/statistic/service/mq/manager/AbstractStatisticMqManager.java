package org.elteren.statistic.service.mq.manager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.mq.MqSendAccessor;
import org.elteren.service.exception.LinkJmsException;
import org.elteren.statistic.service.mq.entity.param.StatsMessage;
import org.elteren.statistic.service.mq.entity.param.StatsMqTransactionSynchronizationAdapter;
import org.elteren.statistic.service.mq.entity.type.StatsEventType;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Common statistic MQ.<p>
 * Methods to be used in subclasses.
 */
public class AbstractStatisticMqManager {
	private static final Logger LOGGER = Logger.getLogger(AbstractStatisticMqManager.class);
	
	/**
	 * Send statistic MQ message.
	 * 
	 * @param type	Statistic MQ event type.
	 * @param messages	Parameter object.
	 */
	protected static void sendMessage(StatsEventType type, List<Serializable> messages) {
		// Inside a real transaction the send waits for commit; otherwise it goes out at once.
		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			// Registering requires active transaction synchronization, which the check above is
			// meant to cover.
			TransactionSynchronizationManager.registerSynchronization(
					new StatsMqTransactionSynchronizationAdapter(type, messages));
		} else {
			try {
				MqSendAccessor.send(new StatsMessage(type, messages));
			} catch (LinkJmsException e) {
				// Send failures are logged and swallowed, so callers never learn that a message
				// was dropped.
				LOGGER.error(e);
			}
		}
	}

	/**
	 * Convert long type id to message.
	 * 
	 * @param id	Long type id.
	 * @return Parameter object.
	 */
	protected static List<Serializable> getMessages(long id) {
		// Wraps one id so single and batch callers share the same list form.
		List<Long> ids = new ArrayList<Long>();
		ids.add(id);
		return getMessages(ids);
	}

	/**
	 * Convert long type id list to message.
	 * 
	 * @param ids	Long type id list.
	 * @return Parameter object list.
	 */
	protected static List<Serializable> getMessages(List<Long> ids) {
		List<Serializable> result = new ArrayList<Serializable>();
		// Unboxes each element, so a null id in the list throws NullPointerException.
		for (long id : ids) {
			// Autoboxes back to Long; an empty list yields an empty message list.
			result.add(id);
		}
		return result;
	}

}
