/*
 * Refreshes city statistics: idea counts for a list of cities, and city popularity keyed by a
 * work, by city tag names or by a tag. Idea counts go through a CounterExecutor. Popularity
 * updates bypass the executors and call CityPopularity directly, each time on a fresh instance
 * built with 0L and given the work id, tag name or tag.
 */
package org.elteren.statistic.logic;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.entity.db.Tag;
import org.elteren.statistic.count.CityIdeaCount;
import org.elteren.statistic.executor.CounterExecutor;
import org.elteren.statistic.popularity.CityPopularity;

public class CityStatisticLogic {
	private static final Logger LOGGER = Logger.getLogger(CityStatisticLogic.class);
	
	public void mergeCityIdeaCount(List<Long> cityIdList) {
		LOGGER.info("START -> CityIdeaCountEvent");
		CounterExecutor c = new CounterExecutor();
		// A null list throws here, before any job is queued.
		for(long cityId : cityIdList) {
			c.add(new CityIdeaCount(cityId));
		}
		c.execAll();
		LOGGER.info("END -> CityIdeaCountEvent");
	}
	
	public void updateCityPopularity(long workId) {
		updateCityPopularity(workId, null, null);
	}
	
	/**
	 * Old and new tag names are joined into one list with duplicates kept, so a name in both lists
	 * is processed twice. For example, old [A] and new [A, B] give A, A, B. Only when both are
	 * null or empty does the update fall back to the work id.
	 */
	public void updateCityPopularity(long workId, List<String> oldCityTagNameList, List<String> newCityTagNameList) {
		List<String> tagNameList = new ArrayList<String>();
		if(oldCityTagNameList != null) {
			tagNameList.addAll(oldCityTagNameList); 
		}
		if(newCityTagNameList != null) {
			tagNameList.addAll(newCityTagNameList);
		}
		
		if(tagNameList.size() > 0) {
			updateCityPopularityCount(tagNameList);
		} else {
			updateCityPopularityCount(workId);
		}
	}
	
	/**
	 * Runs one update per name in list order, each finishing before the next starts.
	 */
	public void updateCityPopularityCount(List<String> tagNameList) {
		for(String cityTagName : tagNameList) {
			updateCityPopularityCount(cityTagName);
		}
	}
	
	private void updateCityPopularityCount(long workId) {
		CityPopularity cityPopularity= new CityPopularity(0L);
		cityPopularity.updateAndGetPopularity(workId);
	}
	
	private void updateCityPopularityCount(String cityTagName) {
		CityPopularity cityPopularity= new CityPopularity(0L);
		cityPopularity.updateAndGetPopularity(cityTagName);
	}
	
	/**
	 * Hands the whole Tag to a fresh CityPopularity built with 0L; no executor is involved.
	 */
	public void updateCityStatisticCountByCityTag(Tag tag) {
		CityPopularity cityPopularity= new CityPopularity(0L);
		cityPopularity.updateAndGetPopularity(tag);
	}
}
