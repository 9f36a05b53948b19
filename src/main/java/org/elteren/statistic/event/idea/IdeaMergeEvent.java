/*
 * Refreshes statistics after an idea merge, given only the idea id. Exec looks up that idea's
 * stats parameters through IdeaStatsParamManager. It then queues the same tasks as a delete:
 * global public, limited and private counts, per-city, per-tag and per-work counts, and creator,
 * city and idea popularity. The counter executor is run before the populator executor.
 */
package org.elteren.statistic.event.idea;

import org.apache.log4j.Logger;
import org.elteren.statistic.count.CityIdeaCount;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.count.LimitedIdeaCount;
import org.elteren.statistic.count.PrivateIdeaCount;
import org.elteren.statistic.count.PublicIdeaCount;
import org.elteren.statistic.count.TagCount;
import org.elteren.statistic.count.WorkIdeaCount;
import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.service.multithread.manager.IdeaStatsParamManager;
import org.elteren.statistic.popularity.CityPopularity;
import org.elteren.statistic.popularity.IdeaPopularity;
import org.elteren.statistic.popularity.UserPopularity;

/**
 * Idea Merge Event
 */
public class IdeaMergeEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(IdeaMergeEvent.class);
	
	/**
	 * Used to fetch the stats parameters and in the log lines.
	 */
	private long				ideaId;
	
	public IdeaMergeEvent(long ideaId) {
		super();
		this.ideaId = ideaId;
	}
	
	@Override
	protected void exec() {
		LOGGER.info("START -> IdeaMergeEvent : " + this.ideaId);
		
		// The ids come from the manager, not the caller; if this returns null, the first getter
		// throws and call logs the exception.
		StatsParam ideaStatsParam = IdeaStatsParamManager.getIdeaStatsParam(this.ideaId);
		
		CounterExecutor counterExecutor = new CounterExecutor();
		PopulatorExecuter populatorExecuter = new PopulatorExecuter();
		
		counterExecutor.add(new PublicIdeaCount());
		counterExecutor.add(new LimitedIdeaCount());
		counterExecutor.add(new PrivateIdeaCount());
		populatorExecuter.add(new UserPopularity(ideaStatsParam.getCreatorId()));
		
		for (long cityId : ideaStatsParam.getCityIdList()) {
			populatorExecuter.add(new CityPopularity(cityId));
			counterExecutor.add(new CityIdeaCount(cityId));
			counterExecutor.add(new CityTagCount(cityId));
		}
		for (long tagId : ideaStatsParam.getTagIdList()) {
			counterExecutor.add(new TagCount(tagId));
		}
		for (long workId : ideaStatsParam.getWorkIdList()) {
			counterExecutor.add(new WorkIdeaCount(workId));
		}
		// The loop variable shadows the field, so inside the loop ideaId means each listed id, not
		// this.ideaId.
		for (long ideaId : ideaStatsParam.getIdeaIdList()) {
			populatorExecuter.add(new IdeaPopularity(ideaId));
		}
		
		counterExecutor.execAll();
		populatorExecuter.execAll();
		
		LOGGER.info("END -> IdeaMergeEvent : " + this.ideaId);
	}
	
}
