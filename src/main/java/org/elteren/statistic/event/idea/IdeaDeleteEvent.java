/*
 * Refreshes statistics touched by a deleted idea, using the ids in the IdeaStatsParam given at
 * construction. Exec queues the global public, limited and private idea counts plus per-city,
 * per-tag and per-work counts into a CounterExecutor. It queues the creator's popularity, each
 * city's and each listed idea's popularity into a PopulatorExecuter. counterExecutor.execAll is
 * called before populatorExecuter.execAll.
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
import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.event.AbstractStatsEvent;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.CityPopularity;
import org.elteren.statistic.popularity.IdeaPopularity;
import org.elteren.statistic.popularity.UserPopularity;

/**
 * Idea Delete Event
 */
public class IdeaDeleteEvent extends AbstractStatsEvent {
	
	private static final Logger	LOGGER	= Logger.getLogger(IdeaDeleteEvent.class);
	
	/**
	 * Supplies the creator, city, tag, work and idea ids; exec reads it without a null check, so a
	 * null here throws and call logs it.
	 */
	private IdeaStatsParam		ideaStatsParam;
	
	public IdeaDeleteEvent(IdeaStatsParam ideaStatsParam) {
		super();
		this.ideaStatsParam = ideaStatsParam;
	}
	
	@Override
	public void exec() {
		LOGGER.info("START -> IdeaDeleteEvent : " + this.ideaStatsParam.getIdeaId());
		
		CounterExecutor counterExecutor = new CounterExecutor();
		PopulatorExecuter populatorExecuter = new PopulatorExecuter();
		
		counterExecutor.add(new PublicIdeaCount());
		counterExecutor.add(new LimitedIdeaCount());
		counterExecutor.add(new PrivateIdeaCount());
		populatorExecuter.add(new UserPopularity(this.ideaStatsParam.getCreatorId()));
		
		// Each city adds three tasks: its popularity, its idea count and its tag count, so two
		// city ids add six tasks.
		for (long cityId : this.ideaStatsParam.getCityIdList()) {
			populatorExecuter.add(new CityPopularity(cityId));
			counterExecutor.add(new CityIdeaCount(cityId));
			counterExecutor.add(new CityTagCount(cityId));
		}
		for (long tagId : this.ideaStatsParam.getTagIdList()) {
			counterExecutor.add(new TagCount(tagId));
		}
		for (long workId : this.ideaStatsParam.getWorkIdList()) {
			counterExecutor.add(new WorkIdeaCount(workId));
		}
		for (long ideaId : this.ideaStatsParam.getIdeaIdList()) {
			populatorExecuter.add(new IdeaPopularity(ideaId));
		}
		
		// Counters are started first, then populators.
		counterExecutor.execAll();
		populatorExecuter.execAll();
		
		LOGGER.info("END -> IdeaDeleteEvent : " + this.ideaStatsParam.getIdeaId());
	}
	
}
