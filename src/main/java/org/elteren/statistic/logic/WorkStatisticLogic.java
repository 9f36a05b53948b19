/*
 * Recomputes stored statistics after a work is deleted, rated or merged, and on demand for all
 * work counts or one work's popularity. Each operation fills a fresh CounterExecutor with count
 * tasks and a PopulatorExecuter with popularity tasks, then runs all counters before all
 * populators. Rating and merging reload the work and its tag and community links, and do nothing
 * if the work is missing. Deletion gets every id from the param. The same user, community and city
 * popularity tasks serve several operations.
 */
package org.elteren.statistic.logic;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkCommunityAccessor;
import org.elteren.service.accessor.db.WorkTagAccessor;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkCommunity;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.TagCategory;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.count.CityWorkCount;
import org.elteren.statistic.count.LimitedWorkCount;
import org.elteren.statistic.count.LodWorkCount;
import org.elteren.statistic.count.PrivateWorkCount;
import org.elteren.statistic.count.PublicWorkCount;
import org.elteren.statistic.count.TagCount;
import org.elteren.statistic.count.WorkLikeCount;
import org.elteren.statistic.count.WorkUnlikeCount;
import org.elteren.statistic.entity.param.WorkStatsParam;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.CityPopularity;
import org.elteren.statistic.popularity.CommunityPopularity;
import org.elteren.statistic.popularity.UserPopularity;
import org.elteren.statistic.popularity.WorkCommunityPopularity;
import org.elteren.statistic.popularity.WorkPopularity;
import org.elteren.statistic.util.StatsCommonUtil;

public class WorkStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(WorkStatisticLogic.class);
	
	/**
	 * Works purely from the ids in the param, since the work may no longer be loadable.
	 */
	public void deleteWork(WorkStatsParam workStatsParam) {
		LOGGER.info("START -> WorkDelete : " + workStatsParam.getWorkId());
		
		// The executors are local, so queued tasks never carry over between calls.
		CounterExecutor c = new CounterExecutor();
		PopulatorExecuter p = new PopulatorExecuter();
		
		addWorkCounts(c);
		
		// Creator, community, city and tag ids all come from the param and none are checked
		// against the database. Each city id queues both a popularity task and a city tag count.
		p.add(new UserPopularity(workStatsParam.getCreatorId()));
		for (long communityId : workStatsParam.getCommunityIdList()) {
			p.add(new CommunityPopularity(communityId));
		}
		for (long cityId : workStatsParam.getCityIdList()) {
			p.add(new CityPopularity(cityId));
			c.add(new CityTagCount(cityId));
		}
		for (long tagId : workStatsParam.getTagIdList()) {
			c.add(new TagCount(tagId));
		}
		
		// Counters run before populators here, as in rateWork and mergeWork.
		c.execAll();
		p.execAll();
		
		LOGGER.info("END -> WorkDelete : " + workStatsParam.getWorkId());
	}
	
	
	public void rateWork(long workId, String systemUrl) {
		LOGGER.info("START -> WorkRate : " + workId);
		WorkAccessor workAccessor = new WorkAccessor();
		// A missing work skips all recalculation, so only the START and END log lines appear.
		Work work = workAccessor.findById(workId);
		
		if (work != null) {
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			c.add(new WorkLikeCount(workId));
			c.add(new WorkUnlikeCount(workId));
			c.add(new CityWorkCount(workId));
			
			p.add(new WorkPopularity(workId, systemUrl));
			p.add(new UserPopularity(work.getCreatorId()));
			addCommunityPopularity(p, workId);
			addCityPopularity(p, workId);
			
			c.execAll();
			p.execAll();
		}
		LOGGER.info("END -> WorkRate : " + workId);
	}
	
	public void mergeWork(long workId) {
		LOGGER.info("START -> WorkMerge : " + workId);
		WorkAccessor workAccessor = new WorkAccessor();
		Work work = workAccessor.findById(workId);
		
		if (work != null) {
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			WorkTagAccessor workTagAccessor = new WorkTagAccessor();
			TagAccessor tagAccessor = new TagAccessor();
			Tag tag;
			
			// The work's tags are loaded once and walked a single time. Every tag queues a
			// TagCount, and city tags also queue a city popularity.
			List<WorkTag> workTagList = workTagAccessor.findByWorkId(workId);
			
			addWorkCounts(c);
			
			p.add(new UserPopularity(work.getCreatorId()));
			addCommunityPopularity(p, workId);
			p.add(new WorkCommunityPopularity(workId));
			
			for (WorkTag workTag : workTagList) {
				tag = tagAccessor.findById(workTag.getTagId());
				if(tag.getCategory() == TagCategory.CITY){
					// The city id is the tag name with Tag.CITY_TAG_SUFFIX removed, parsed as a
					// long. If the remainder is not a plain number, Long.parseLong throws
					// NumberFormatException before anything is executed.
					long cityId = Long.parseLong(tag.getName().replace(Tag.CITY_TAG_SUFFIX, ""));
					p.add(new CityPopularity(cityId));
				}
				
				c.add(new TagCount(tag.getId()));
			}
			
			c.execAll();
			p.execAll();
		}
		LOGGER.info("END -> WorkMerge : " + workId);
	}
	
	/**
	 * Only the four domain-wide work counts are refreshed. No popularity is touched.
	 */
	public void countWorks() {
		LOGGER.info("START -> CountWorks");
		
		CounterExecutor c = new CounterExecutor();
		addWorkCounts(c);
		c.execAll();
		
		LOGGER.info("END -> CountWorks");
	}
	
	/**
	 * Only this work's popularity is recomputed. No counts run, and the work is not loaded first.
	 */
	public void countWorkPopularity(long workId, String systemUrl) {
		LOGGER.info("START -> countWorkPopularity : " + workId);
		
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new WorkPopularity(workId, systemUrl));
		p.execAll();
		
		LOGGER.info("END -> countWorkPopularity : " + workId);
	}
	
	/**
	 * The public, limited, private and LOD work counts, per domain.
	 */
	private void addWorkCounts(CounterExecutor c) {
		c.add(new PublicWorkCount());
		c.add(new LimitedWorkCount());
		c.add(new PrivateWorkCount());
		c.add(new LodWorkCount());
	}
	
	/**
	 * Each of the work's tags is looked up by id. Only CITY-category tags queue a CityPopularity,
	 * with the id derived by StatsCommonUtil.getCityId from the tag name.
	 */
	private static void addCityPopularity(PopulatorExecuter p, long workId) {
		WorkTagAccessor workTagAccessor = new WorkTagAccessor();
		TagAccessor tagAccessor = new TagAccessor();
		List<WorkTag> workTagList = workTagAccessor.findByWorkId(workId);
		for (WorkTag workTag : workTagList) {
			Tag tag = tagAccessor.findById(workTag.getTagId());
			if (tag.getCategory() == TagCategory.CITY) {
				long cityId = StatsCommonUtil.getCityId(tag.getName());
				p.add(new CityPopularity(cityId));
			}
		}
	}
	
	private static void addCommunityPopularity(PopulatorExecuter p, long workId) {
		WorkCommunityAccessor workCommunityAccessor = new WorkCommunityAccessor();
		// A fresh Index is passed for the lookup, and one CommunityPopularity is queued per
		// returned link.
		List<WorkCommunity> workCommunityList = workCommunityAccessor.getWorkCommunityListByWorkId(workId, new Index());
		for (WorkCommunity workCommunity : workCommunityList) {
			p.add(new CommunityPopularity(workCommunity.getCommunityId()));
		}
	}
}
