/*
 * Turns application events (merge, delete, rate, fork) and count requests into batches of Count
 * and Popularity jobs. Each public method fills a fresh CounterExecutor and PopulatorExecuter,
 * then runs all counts before any popularity job. Merge, rate and fork first load the application
 * and only log when it is missing, while deleteApp works purely from the ids in its parameter. For
 * an existing app, community popularity is found by looking up the app's community links.
 */
package org.elteren.statistic.logic;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationCommunityAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.statistic.count.AppForkedCount;
import org.elteren.statistic.count.CityIdeaCount;
import org.elteren.statistic.count.CityTagCount;
import org.elteren.statistic.count.LimitedAppCount;
import org.elteren.statistic.count.PrivateAppCount;
import org.elteren.statistic.count.PublicAppCount;
import org.elteren.statistic.count.WorkAppCount;
import org.elteren.statistic.entity.param.AppStatsParam;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.AppPopularity;
import org.elteren.statistic.popularity.ApplicationCommunityPopularity;
import org.elteren.statistic.popularity.CityPopularity;
import org.elteren.statistic.popularity.CommunityPopularity;
import org.elteren.statistic.popularity.UserPopularity;

public class AppStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(AppStatisticLogic.class);
	
	public void mergeApp(long appId) {
		LOGGER.info("START -> AppMerge : " + appId);
		
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		if(application != null){
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			// These three count jobs take no id, so the same jobs are queued whichever app
			// triggered the merge.
			c.add(new PublicAppCount());
			c.add(new LimitedAppCount());
			c.add(new PrivateAppCount());
			c.add(new WorkAppCount(appId));
			
			p.add(new UserPopularity(application.getCreatorId()));
			addCommunityPopularity(p, appId);
			p.add(new ApplicationCommunityPopularity(appId));
			// Counts run before popularity. A failing count job is only logged, but a failing
			// popularity job ends p.execAll, reaches the caller and skips the END log.
			c.execAll();
			p.execAll();
		}
		
		LOGGER.info("END -> AppMerge : " + appId);
	}
	
	/**
	 * Nothing is loaded from the database here: the creator, community, city and work ids all come
	 * from appStatsParam.
	 */
	public void deleteApp(AppStatsParam appStatsParam) {
		LOGGER.info("START -> AppDelete : " + appStatsParam.getAppId());
		
		CounterExecutor c = new CounterExecutor();
		PopulatorExecuter p = new PopulatorExecuter();
		
		c.add(new PublicAppCount());
		c.add(new LimitedAppCount());
		c.add(new PrivateAppCount());
		
		p.add(new UserPopularity(appStatsParam.getCreatorId()));
		for(long communityId : appStatsParam.getCommunityIdList()){
			p.add(new CommunityPopularity(communityId));
		}
		// Each city gets one popularity job and two count jobs, and a city listed twice is queued
		// twice.
		for(long cityId : appStatsParam.getCityIdList()) {
			p.add(new CityPopularity(cityId));
			c.add(new CityIdeaCount(cityId));
			c.add(new CityTagCount(cityId));
		}
		
		c.add(new WorkAppCount(appStatsParam.getWorkIdList()));
		
		c.execAll();
		p.execAll();
		
		LOGGER.info("END -> AppDelete : " + appStatsParam.getAppId());
	}
	
	/**
	 * Only popularity jobs are queued, so c stays empty and c.execAll has nothing to run.
	 */
	public void rateApp(long appId) {
		LOGGER.info("START -> AppRate : " + appId);
		
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		if(application != null){
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			// The app's own popularity is queued first, then its creator's, its communities' and
			// finally the app-community job.
			p.add(new AppPopularity(appId));
			p.add(new UserPopularity(application.getCreatorId()));
			addCommunityPopularity(p, appId);
			p.add(new ApplicationCommunityPopularity(appId));
			
			c.execAll();
			p.execAll();
		}
		
		LOGGER.info("END -> AppRate : " + appId);
	}
	
	/**
	 * Recomputes the forked count, then the app's popularity, in that order.
	 */
	public void forkApp(long appId) {
		LOGGER.info("START -> AppFork : " + appId);
		
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		if(application != null){
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			c.add(new AppForkedCount(appId));
			p.add(new AppPopularity(appId));
			
			c.execAll();
			p.execAll();
		}
		
		LOGGER.info("END -> AppFork : " + appId);
	}
	
	/**
	 * Recalculates only the three no-argument counts, with no popularity work.
	 */
	public void countApps() {
		LOGGER.info("START -> CountApps");
		
		CounterExecutor c = new CounterExecutor();
		c.add(new PublicAppCount());
		c.add(new LimitedAppCount());
		c.add(new PrivateAppCount());
		
		c.execAll();
		
		LOGGER.info("END -> CountApps");
	}
	
	/**
	 * Passes appId straight to WorkAppCount. The START/END text is the same as countApps, so the
	 * log alone does not tell the two apart.
	 */
	public void countWorkApps(long appId) {
		LOGGER.info("START -> CountApps");
		
		CounterExecutor c = new CounterExecutor();
		c.add(new WorkAppCount(appId));
		
		c.execAll();
		
		LOGGER.info("END -> CountApps");
	}
	
	/*---------------------------------------------------------------- private ----------------------------------------------------------------*/
	private void addCommunityPopularity(PopulatorExecuter p, long appId) {
		// Queues one CommunityPopularity per community link found for the app. An app with no
		// links adds nothing, and the jobs are only queued here, not run.
		ApplicationCommunityAccessor applicationCommunityAccessor = new ApplicationCommunityAccessor();
		List<ApplicationCommunity> applicationCommunityList = applicationCommunityAccessor.getApplicationCommunityListByAppId(appId, new Index());
		for(ApplicationCommunity applicationCommunity : applicationCommunityList) {
			p.add(new CommunityPopularity(applicationCommunity.getCommunityId()));
		}
	}
}
