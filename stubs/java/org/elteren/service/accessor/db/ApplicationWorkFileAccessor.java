/*
 * Stand-in for the platform's data service: the work files that applications load.
 */
package org.elteren.service.accessor.db;

import java.util.ArrayList;
import java.util.List;

import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationWorkFileAccessor extends JdbcAccessor<ApplicationWorkFile> {

	public ApplicationWorkFileAccessor() {
		super(ApplicationWorkFile.class);
	}

	public List<ApplicationWorkFile> getWorkFileListByAppId(long appId) {
		return findList("appId = ?", "id", SortOrder.ASCENDING, new Index(), appId);
	}

	/**
	 * The distinct ids of the applications using the work.
	 */
	public List<Long> getApplicationIdListByWorkId(long workId, Index index) {
		return query("SELECT DISTINCT appId FROM ApplicationWorkFile WHERE workId = ? ORDER BY appId", index, LONG, workId);
	}

	/**
	 * The distinct ids of the applications using any of the works.
	 */
	public List<Long> getApplicationIdListByWorkIdList(List<Long> workIds, Index index) {
		if (workIds.isEmpty()) {
			return new ArrayList<Long>();
		}
		return query("SELECT DISTINCT appId FROM ApplicationWorkFile WHERE workId IN " + in(workIds) + " ORDER BY appId", index,
			LONG, workIds.toArray());
	}
}
