/*
 * Builds the statistic parameters that describe an idea: its id, creator, tag ids, city ids from
 * city-type tags, and the work, app and idea ids its items refer to. Items are resolved by their
 * discriminator type through a separate accessor per type, so one idea costs a database lookup per
 * matching item. The two list helpers return the tag-id and city-id parts on their own from a tag
 * set. Nothing here queues events.
 */
package org.elteren.statistic.service.multithread.manager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemIdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlAppAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.db.idea.IdeaTagType;
import org.elteren.service.entity.db.idea.item.IdeaItem;
import org.elteren.service.entity.db.idea.item.IdeaItemDiscriminatorTypes;
import org.elteren.service.entity.db.idea.item.IdeaItemIdea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.util.StatsCommonUtil;

public class IdeaStatsParamManager {
	
	/**
	 * Returns every tag's id in the set's iteration order; a null set gives an empty list, never
	 * null.
	 */
	public static List<Long> getTagIdListByIdeaTagList(LinkedHashSet<IdeaTag> ideaTags) {
		
		List<Long> result = new ArrayList<Long>();
		
		if (ideaTags != null) {
		
			for (IdeaTag ideaTag : ideaTags) {
				
				result.add(ideaTag.getTag().getId());
			}
		}
		
		return result;
	}
	
	/**
	 * Only CITY tags count, each tag name going through StatsCommonUtil.getCityId. For tags [CITY
	 * "A", other "B"] the result holds one entry, from "A"; null input gives an empty list.
	 */
	public static List<Long> getCityIdListByIdeaTagList(LinkedHashSet<IdeaTag> ideaTags) {
		
		List<Long> result = new ArrayList<Long>();
		
		if (ideaTags != null) {
		
			for (IdeaTag ideaTag : ideaTags) {
				
				if (ideaTag.getType() == IdeaTagType.CITY) {
				
					result.add(StatsCommonUtil.getCityId(ideaTag.getTag().getName()));
				}
			}
		}
		
		return result;
	}
	
	/**
	 * useActivePersistenceManager is called before findIdea; the result is the Idea overload's
	 * result, widened to StatsParam, and an idea that is not found yields an empty param.
	 */
	public static StatsParam getIdeaStatsParam(long ideaId) {
		
		IdeaAccessor ideaAccessor = new IdeaAccessor();
		ideaAccessor.useActivePersistenceManager();
		Idea idea = ideaAccessor.findIdea(ideaId);
		
		return getIdeaStatsParam(idea);
	}
	
	public static IdeaStatsParam getIdeaStatsParam(Idea idea) {
		
		IdeaStatsParam result = new IdeaStatsParam();
		
		// A null idea yields a param with no fields set, so callers get an object rather than
		// null.
		if (idea != null) {
			
			result.setIdeaId(idea.getId());
			result.setCreatorId(idea.getCreatorId());
			
			LinkedHashSet<IdeaTag> ideaTags = idea.getTags();
			
			if (ideaTags != null) {
			
				// Each tag id goes into the tag list and a CITY tag also adds a city id, so two
				// tags of which one is CITY give two tag ids and one city id.
				for (IdeaTag ideaTag : ideaTags) {
					
					if (ideaTag.getType() == IdeaTagType.CITY) {
					
						result.getCityIdList().add(StatsCommonUtil.getCityId(ideaTag.getTag().getName()));
					}
					
					result.getTagIdList().add(ideaTag.getTag().getId());
				}
			}
			
			LinkedHashSet<IdeaItem> ideaItems = idea.getIdeaItems();
			
			if (ideaItems != null) {
				
				IdeaItemUrlDataAccessor ideaItemUrlDataAccessor = new IdeaItemUrlDataAccessor();
				IdeaItemUrlAppAccessor ideaItemUrlAppAccessor = new IdeaItemUrlAppAccessor();
				IdeaItemIdeaAccessor ideaItemIdeaAccessor = new IdeaItemIdeaAccessor();
				
				// Items whose type is none of DATA, APP or IDEA are skipped; each match costs one
				// accessor lookup by item id.
				for (IdeaItem ideaItem : ideaItems) {
					
					IdeaItemDiscriminatorTypes type = ideaItem.getItemType();
					
					if (type == IdeaItemDiscriminatorTypes.DATA) {
						
						IdeaItemUrlData ideaItemUrlData = ideaItemUrlDataAccessor.findIdeaItemUrlData(ideaItem.getId());
						result.getWorkIdList().add(ideaItemUrlData.getWorkId());
					} else if (type == IdeaItemDiscriminatorTypes.APP) {
						
						IdeaItemUrlApp ideaItemUrlApp = ideaItemUrlAppAccessor.findIdeaItemUrlApp(ideaItem.getId());
						result.getAppIdList().add(ideaItemUrlApp.getAppId());
					} else if (type == IdeaItemDiscriminatorTypes.IDEA) {
						
						IdeaItemIdea ideaItemIdea = ideaItemIdeaAccessor.findItemIdea(ideaItem.getId());
						result.getIdeaIdList().add(ideaItemIdea.getRefIdeaId());
					}
				}
			}
		}
		
		return result;
	}
}
