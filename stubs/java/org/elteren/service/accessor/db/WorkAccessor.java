/*
 * Stand-in for the platform's data service: works.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class WorkAccessor extends JdbcAccessor<Work> {

	public WorkAccessor() {
		super(Work.class);
	}

	/**
	 * Every read goes to the database, so this too reads the work fresh.
	 */
	public Work findEvictById(long id) {
		return findById(id);
	}

	public List<Work> findWorkListByworkIdList(List<Long> ids, String sort, SortOrder order, Index index) {
		return findByIdList(ids, "", sort, order, index);
	}

	public int getWorkCountBySecurityLevel(String securityLevel, String domainId) {
		return count("securityLevel = ? AND domainId = ?", securityLevel, domainId);
	}

	/**
	 * The works of the domain flagged as linked open data.
	 */
	public int getLodWorkCount(String domainId) {
		return count("lod = TRUE AND domainId = ?", domainId);
	}

	/**
	 * Writes the work's community entries back too, when they were loaded.
	 */
	@Override
	public Work merge(Work work) {
		if (work.getLoadedWorkCommunityList() != null) {
			WorkCommunityAccessor workCommunityAccessor = new WorkCommunityAccessor();
			for (WorkCommunity workCommunity : work.getLoadedWorkCommunityList()) {
				workCommunityAccessor.merge(workCommunity);
			}
		}
		return super.merge(work);
	}
}
