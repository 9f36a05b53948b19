/*
 * Queues Popularity jobs and runs them in insertion order. Unlike CounterExecutor, execAll catches
 * nothing, so an exception from one job stops the loop and propagates to the caller.
 */
package org.elteren.statistic.executor;

import java.util.ArrayList;
import java.util.List;

import org.elteren.statistic.popularity.Popularity;

public class PopulatorExecuter implements Executor<Popularity>{
	private List<Popularity> popularityList;
	
	public PopulatorExecuter() {}
	
	@Override
	public void add(Popularity popularity) {
		getPopularityList().add(popularity);
	}
	
	@Override
	public void execAll() {
		for(Popularity popularity : getPopularityList()) {
			popularity.exec();
		}
	}
	
	private List<Popularity> getPopularityList() {
		if(popularityList == null) {
			popularityList = new ArrayList<Popularity>();
		}
		
		return this.popularityList;
	}
}
