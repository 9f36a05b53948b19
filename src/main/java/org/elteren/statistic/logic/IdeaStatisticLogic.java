/*
 * Turns idea events (merge, delete, rate) and count requests into batches of Count and Popularity
 * jobs. Merge and delete refresh the same figures, merge from the param IdeaStatsParamManager builds
 * for the stored idea and delete from the param it is given, since the idea may be gone. Counts run
 * before any popularity job.
 */
package org.elteren.statistic.logic;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.param.Index;
import org.elteren.statistic.count.CityIdeaCount;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.count.LimitedIdeaCount;
import org.elteren.statistic.count.PrivateIdeaCount;
import org.elteren.statistic.count.PublicIdeaCount;
import org.elteren.statistic.count.TagCount;
import org.elteren.statistic.count.WorkIdeaCount;
import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.AppPopularity;
import org.elteren.statistic.popularity.CityPopularity;
import org.elteren.statistic.popularity.IdeaPopularity;
import org.elteren.statistic.popularity.UserPopularity;
import org.elteren.statistic.service.multithread.manager.IdeaStatsParamManager;

public class IdeaStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(IdeaStatisticLogic.class);
	
	public void mergeIdea(long ideaId) {
		LOGGER.info("START -> IdeaMerge : " + ideaId);
		
		// Looked up when the event runs, so it reflects the idea as stored then.
		countIdeaStats(IdeaStatsParamManager.getIdeaStatsParam(ideaId));
		
		LOGGER.info("END -> IdeaMerge : " + ideaId);
	}
	
	public void deleteIdea(IdeaStatsParam ideaStatsParam) {
		LOGGER.info("START -> IdeaDelete : " + ideaStatsParam.getIdeaId());
		
		countIdeaStats(ideaStatsParam);
		
		LOGGER.info("END -> IdeaDelete : " + ideaStatsParam.getIdeaId());
	}
	
	public void rateIdea(long ideaId) {
		LOGGER.info("START -> IdeaRate : " + ideaId);
		
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new IdeaPopularity(ideaId));
		p.execAll();
		
		LOGGER.info("END -> IdeaRate : " + ideaId);
	}
	
	public void countIdeas() {
		LOGGER.info("START -> CountIdeas");
		
		CounterExecutor c = new CounterExecutor();
		addIdeaCounts(c);
		c.execAll();
		
		LOGGER.info("END -> CountIdeas");
	}
	
	public void countIdeaPopularity(long ideaId) {
		LOGGER.info("START -> countIdeaPopularity : " + ideaId);
		
		PopulatorExecuter p = new PopulatorExecuter();
		p.add(new IdeaPopularity(ideaId));
		p.execAll();
		
		LOGGER.info("END -> countIdeaPopularity : " + ideaId);
	}
	
	/**
	 * Reads every idea in pages of 100; a page shorter than 100 ends the loop.
	 */
	public void countAllIdeasPopularity() {
		LOGGER.info("START -> countAllIdeasPopularity");
		
		IdeaAccessor ideaAccessor = new IdeaAccessor();
		PopulatorExecuter p = new PopulatorExecuter();
		List<Idea> list;
		boolean loop = true;
		int startIndex = 0;
		while (loop) {
			list = ideaAccessor.findAllIdeas(new Index(startIndex, 100));
			for (Idea idea : list) {
				p.add(new IdeaPopularity(idea.getId()));
			}
			loop = list.size() == 100;
			startIndex += 100;
		}
		p.execAll();
		
		LOGGER.info("END -> countAllIdeasPopularity");
	}
	
	/*---------------------------------------------------------------- private ----------------------------------------------------------------*/
	/**
	 * The idea counts and the creator's popularity always; then per city, tag, work, cited idea
	 * and cited app, as the param lists them.
	 */
	private void countIdeaStats(StatsParam ideaStatsParam) {
		CounterExecutor c = new CounterExecutor();
		PopulatorExecuter p = new PopulatorExecuter();
		
		addIdeaCounts(c);
		p.add(new UserPopularity(ideaStatsParam.getCreatorId()));
		
		for (long cityId : ideaStatsParam.getCityIdList()) {
			p.add(new CityPopularity(cityId));
			c.add(new CityIdeaCount(cityId));
			c.add(new CityTagCount(cityId));
		}
		for (long tagId : ideaStatsParam.getTagIdList()) {
			c.add(new TagCount(tagId));
		}
		for (long workId : ideaStatsParam.getWorkIdList()) {
			c.add(new WorkIdeaCount(workId));
		}
		for (long ideaId : ideaStatsParam.getIdeaIdList()) {
			p.add(new IdeaPopularity(ideaId));
		}
		// An app's popularity counts the ideas citing it.
		for (long appId : ideaStatsParam.getAppIdList()) {
			p.add(new AppPopularity(appId));
		}
		
		c.execAll();
		p.execAll();
	}
	
	/**
	 * The public, limited and private idea counts.
	 */
	private void addIdeaCounts(CounterExecutor c) {
		c.add(new PublicIdeaCount());
		c.add(new LimitedIdeaCount());
		c.add(new PrivateIdeaCount());
	}
}
