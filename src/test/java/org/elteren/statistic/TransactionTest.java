/*
 * Inside a Spring transaction an event runs only after the commit, and not at all after a rollback.
 */
package org.elteren.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.type.StatisticsKey;
import org.elteren.statistic.service.multithread.manager.TagStatisticManager;
import org.elteren.statistic.service.multithread.manager.UserStatisticManager;
import org.junit.Test;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.AbstractPlatformTransactionManager;
import org.springframework.transaction.support.DefaultTransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

public class TransactionTest extends StatsTestCase {

	/**
	 * A transaction manager with no resource of its own: Spring's synchronization alone.
	 */
	private static final TransactionTemplate TRANSACTION = new TransactionTemplate(new AbstractPlatformTransactionManager() {
		private static final long serialVersionUID = 1L;

		// The transaction object carries no state. With the do* methods empty, beginning,
		// committing and rolling back only drive Spring's synchronization callbacks.
		@Override
		protected Object doGetTransaction() {
			return new Object();
		}

		@Override
		protected void doBegin(Object transaction, TransactionDefinition definition) {
		}

		@Override
		protected void doCommit(DefaultTransactionStatus status) {
		}

		@Override
		protected void doRollback(DefaultTransactionStatus status) {
		}
	});

	@Test
	public void eventsRunAfterCommitOnlyAndNeverAfterRollback() throws Exception {
		row(User.class);
		long tag = row(Tag.class, "name", "rain", "count", 9);

		// With no links, "rain" would be recounted from 9 to 0 if this event ran. The transaction
		// is marked rollback-only, so the 9 checked at the end shows it never ran.
		TRANSACTION.executeWithoutResult(status -> {
			TagStatisticManager.mergeTagCount(Arrays.asList(tag));
			status.setRollbackOnly();
		});
		TRANSACTION.executeWithoutResult(status -> {
			UserStatisticManager.countUsers();
			try {
				// This check is still inside the open transaction: 300 ms later, no user count may
				// exist yet.
				Thread.sleep(300);
				assertNull(number(STAT_NO_DOMAIN, StatisticsKey.USER_COUNT));
			} catch (Exception e) {
				// The lambda cannot throw checked exceptions, so they are wrapped. A failed
				// assertNull throws an AssertionError, which is not an Exception and passes
				// through unwrapped.
				throw new IllegalStateException(e);
			}
		});

		// After the commit, the count of the one user appears.
		assertSoon(1, STAT_NO_DOMAIN, StatisticsKey.USER_COUNT);
		// The extra 300 ms gives the rolled-back event time to run, if it had been queued, before
		// the tag count is checked.
		Thread.sleep(300);
		assertEquals(Long.valueOf(9), number(select("count", "Tag"), tag));
	}
}
