/*
 * Wraps serializable payloads as a Message of the shared STATISTIC event type, and keeps the finer
 * statistic kind in its own field for receivers.
 */
package org.elteren.statistic.service.mq.entity.param;

import java.io.Serializable;
import java.util.List;

import org.elteren.service.entity.mq.EventType;
import org.elteren.service.entity.mq.Message;
import org.elteren.statistic.service.mq.entity.type.StatsEventType;

/**
 * Statistic MQ message param
 */
public class StatsMessage extends Message {
	private static final long serialVersionUID = 2025659154535232016L;
	private final StatsEventType statsEventType;

	public StatsMessage(StatsEventType statsEventType, List<Serializable> messages) {
		// Passes null as the first Message argument, so only the event type and the payload list
		// are set here.
		super(null, EventType.STATISTIC, messages);
		this.statsEventType = statsEventType;
	}

	public StatsEventType getStatsEventType() {
		return statsEventType;
	}
}
