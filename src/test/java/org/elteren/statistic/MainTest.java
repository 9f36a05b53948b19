/*
 * Main, in a JVM of its own, runs the merge of work 110 on the database it is pointed at and
 * ends by itself.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.elteren.service.entity.db.User;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.type.StatisticsKey;
import org.junit.Test;

public class MainTest extends StatsTestCase {

	/**
	 * An H2 database in a file under ./target, relative to the working directory. This JVM and the
	 * child JVM are given the same URL, so both open the same data.
	 */
	private static final String URL = "jdbc:h2:./target/main-test";

	static {
		// Runs once, when the class is initialized. The property is therefore already set when the
		// inherited @Before clean-up first runs.
		System.setProperty("statistic.jdbc.url", URL);
	}

	@Test
	public void mainMergesWork110AndExits() throws Exception {
		long user = row(User.class);
		// Work 110 goes in by plain SQL because row() inserts with id 0 and receives a generated
		// id, while Main merges a work with the fixed id 110. It is public, in domain d1, with
		// popularity 6.
		sql("INSERT INTO Work (id, creatorId, securityLevel, domainId, popularity) VALUES (110, ?, 'PUBLIC', 'd1', 6)",
			user);
		sql("INSERT INTO WorkUser (workId, userId) VALUES (110, ?)", user);
		// A second public work, in d2, so each domain should end with a count of 1.
		work(0, PUBLIC, "d2", 0);
		long tag = row(Tag.class, "name", "rain");
		row(WorkTag.class, "workId", 110L, "tagId", tag);

		// The java launcher of the JVM running the test, so the child runs on the same runtime.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The child gets the test class path and the same database URL. redirectErrorStream merges
		// stderr into stdout, so a single stream carries all of its output.
		Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Dstatistic.jdbc.url="
			+ URL, Main.class.getName()).redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Reads the output to its end before waiting on the process. If the pipe were not drained,
		// a full pipe could block the child and waitFor would then time out.
		try (InputStream in = process.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				output.write(buffer, 0, n);
			}
		}

		// waitFor with a timeout returns false if the child is still running after 60 seconds.
		assertTrue("Main did not end", process.waitFor(60, TimeUnit.SECONDS));
		// The captured output is the failure message, so a non-zero exit shows what the child
		// printed.
		assertEquals(output.toString(), 0, process.exitValue());
		assertTrue(output.toString(), output.toString().contains("END -> WorkMerge : 110"));
		// These use plain assertions rather than assertSoon: the child has already exited, so
		// whatever it stores is in the database. The expected values are 1 public work each in d1
		// and d2, 1 work on tag "rain", and user popularity 6, which is work 110's popularity.
		assertEquals(Long.valueOf(1), number(STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d1"));
		assertEquals(Long.valueOf(1), number(STAT, StatisticsKey.PUBLIC_WORK_COUNT, "d2"));
		assertEquals(Long.valueOf(1), number(select("count", "Tag"), tag));
		assertEquals(Long.valueOf(6), number(select("popularity", "\"User\""), user));
	}
}
