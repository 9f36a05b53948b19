/*
 * Recomputes application statistics directly, not through events. Each operation loads the
 * application by id and does nothing if it is missing. Otherwise it queues count tasks and
 * popularity tasks on fresh executors and runs counters before populators. Community popularity
 * comes from the application's community links.
 */
package org.elteren.statistic.manager;

import java.util.List;

import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationCommunityAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationCommunity;
import org.elteren.service.entity.param.Index;
import org.elteren.statistic.count.AppForkedCount;
import org.elteren.statistic.count.LimitedAppCount;
import org.elteren.statistic.count.PrivateAppCount;
import org.elteren.statistic.count.PublicAppCount;
import org.elteren.statistic.count.WorkAppCount;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.executor.PopulatorExecuter;
import org.elteren.statistic.popularity.AppPopularity;
import org.elteren.statistic.popularity.ApplicationCommunityPopularity;
import org.elteren.statistic.popularity.CommunityPopularity;
import org.elteren.statistic.popularity.UserPopularity;

public class AppStatisticManager {

	public static void deleteApp() {
	}
	
	/**
	 * Refreshes the three domain-wide app counts and this app's WorkAppCount. It also refreshes
	 * popularity for the creator, each linked community and the app-community pairing.
	 */
	public static void mergeApp(long appId) {
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		
		if (application != null) {
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			c.add(new PublicAppCount());
			c.add(new LimitedAppCount());
			c.add(new PrivateAppCount());
			c.add(new WorkAppCount(appId));
			
			p.add(new UserPopularity(application.getCreatorId()));
			addCommunityPopularity(p, appId);
			p.add(new ApplicationCommunityPopularity(appId));
			
			c.execAll();
			p.execAll();
		}
	}
	
	
	/**
	 * Recomputes the app's own popularity along with creator, community and app-community
	 * popularity.
	 */
	public static void rateApp(long appId) {
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		
		if (application != null) {
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			p.add(new AppPopularity(appId));
			p.add(new UserPopularity(application.getCreatorId()));
			addCommunityPopularity(p, appId);
			p.add(new ApplicationCommunityPopularity(appId));
			
			c.execAll();
			p.execAll();
		}
	}
	
	
	/**
	 * A fork changes this app's fork count and its popularity, so only those two tasks are queued.
	 */
	public static void forkApp(long appId) {
		ApplicationAccessor applicationAccessor = new ApplicationAccessor();
		Application application = applicationAccessor.findById(appId);
		
		if (application != null) {
			CounterExecutor c = new CounterExecutor();
			PopulatorExecuter p = new PopulatorExecuter();
			
			c.add(new AppForkedCount(appId));
			p.add(new AppPopularity(appId));
			
			c.execAll();
			p.execAll();
		}	
	}
	
	
	private static void addCommunityPopularity(PopulatorExecuter p, long appId) {
		ApplicationCommunityAccessor applicationCommunityAccessor = new ApplicationCommunityAccessor();
		// A fresh Index is passed, and each returned link queues a CommunityPopularity for its
		// community id.
		List<ApplicationCommunity> applicationCommunityList = applicationCommunityAccessor.getApplicationCommunityListByAppId(appId, new Index());
		for (ApplicationCommunity applicationCommunity : applicationCommunityList) {
			p.add(new CommunityPopularity(applicationCommunity.getCommunityId()));
		}
	}
}
