/*
 * Sort names to sort fields.
 */
package org.elteren.statistic;

import static org.junit.Assert.assertEquals;

import org.elteren.statistic.entity.type.SortOption;
import org.junit.Test;

public class SortOptionTest {

	@Test
	public void sortNamesGiveTheirFieldsAndAnythingElsePopularity() {
		// "run" gives the field runCount and "date" gives updateDate.
		assertEquals("runCount", SortOption.getOptionByParamValue("run").getOption());
		assertEquals("updateDate", SortOption.getOptionByParamValue("date").getOption());
		// The lookup is case-sensitive: "Run" falls back to POPULARITY, the same as null.
		assertEquals(SortOption.POPULARITY, SortOption.getOptionByParamValue("Run"));
		assertEquals(SortOption.POPULARITY, SortOption.getOptionByParamValue(null));
	}
}
