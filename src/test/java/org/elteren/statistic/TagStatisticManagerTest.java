/*
 * Tag counts.
 */
package org.elteren.statistic;

import static org.elteren.service.entity.type.SecurityLevel.LIMITED;
import static org.elteren.service.entity.type.SecurityLevel.PRIVATE;
import static org.elteren.service.entity.type.SecurityLevel.PUBLIC;

import java.util.Arrays;

import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.statistic.service.multithread.manager.TagStatisticManager;
import org.junit.Test;

public class TagStatisticManagerTest extends StatsTestCase {

	/**
	 * Only public works and public ideas count.
	 */
	@Test
	public void mergeTagCountCountsPublicWorksAndIdeas() throws Exception {
		long tag = row(Tag.class, "name", "rain");
		// "snow" starts at 4 and has no links. The expected 0 shows that the count is recomputed,
		// not incremented.
		long other = row(Tag.class, "name", "snow", "count", 4);
		// There are four links to "rain": a public work, a private work, a public idea and a
		// limited idea. Only the two public ones should count, giving 2.
		row(WorkTag.class, "workId", work(0, PUBLIC, "d1", 0), "tagId", tag);
		row(WorkTag.class, "workId", work(0, PRIVATE, "d1", 0), "tagId", tag);
		row(IdeaTag.class, "ideaId", row(Idea.class, "securityLevel", PUBLIC), "tagId", tag);
		row(IdeaTag.class, "ideaId", row(Idea.class, "securityLevel", LIMITED), "tagId", tag);

		// The counts are expected to appear later rather than on return, hence assertSoon below.
		TagStatisticManager.mergeTagCount(Arrays.asList(tag, other));

		assertSoon(2, select("count", "Tag"), tag);
		assertSoon(0, select("count", "Tag"), other);
	}
}
