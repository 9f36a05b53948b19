/*
 * Builds the id lists that idea statistics need, taken from an idea's tags and items. A full
 * IdeaStatsParam holds the idea and creator ids, tag ids, and city ids from CITY tags. It also
 * holds work ids referenced by DATA items and idea ids referenced by IDEA items. A null idea or
 * null collection simply leaves lists empty.
 */
package org.elteren.statistic.manager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemIdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.db.idea.IdeaTagType;
import org.elteren.service.entity.db.idea.item.IdeaItem;
import org.elteren.service.entity.db.idea.item.IdeaItemDiscriminatorTypes;
import org.elteren.service.entity.db.idea.item.IdeaItemIdea;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.statistic.entity.param.IdeaStatsParam;
import org.elteren.statistic.entity.param.StatsParam;
import org.elteren.statistic.util.StatsCommonUtil;

public class IdeaStatsParamManager {
	
	/**
	 * Ids come out in the set's iteration order, which for a LinkedHashSet is insertion order. A
	 * null set gives an empty list.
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
	 * Only tags of type CITY contribute. Each city id is derived from the tag's name by
	 * StatsCommonUtil.getCityId.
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
	
	public static StatsParam getIdeaStatsParam(long ideaId) {
		IdeaAccessor ideaAccessor = new IdeaAccessor();
		// The accessor is switched to the active persistence manager before the lookup. A missing
		// idea then flows into the null case below.
		ideaAccessor.useActivePersistenceManager();
		Idea idea = ideaAccessor.findIdea(ideaId);
		
		return getIdeaStatsParam(idea);
	}
	
	/**
	 * A null idea gives an empty IdeaStatsParam with no ids set.
	 */
	public static StatsParam getIdeaStatsParam(Idea idea) {
		IdeaStatsParam result = new IdeaStatsParam();
		
		if (idea != null) {
			result.setIdeaId(idea.getId());
			result.setCreatorId(idea.getCreatorId());
			
			// Tag
			LinkedHashSet<IdeaTag> ideaTags = idea.getTags();
			
			if (ideaTags != null) {
				for (IdeaTag ideaTag : ideaTags) {
					// Each tag adds its id to the tag list, and CITY tags also add a city id. For
					// example, tags A (CITY) and B give one city id and tag ids [A, B].
					if (ideaTag.getType() == IdeaTagType.CITY) {
						result.getCityIdList().add(StatsCommonUtil.getCityId(ideaTag.getTag().getName()));
					}
					result.getTagIdList().add(ideaTag.getTag().getId());
				}
			}
			
			// Idea Item
			LinkedHashSet<IdeaItem> ideaItems = idea.getIdeaItems();
			
			if (ideaItems != null) {
				IdeaItemUrlDataAccessor ideaItemUrlDataAccessor = new IdeaItemUrlDataAccessor();
				IdeaItemIdeaAccessor ideaItemIdeaAccessor = new IdeaItemIdeaAccessor();
				
				for (IdeaItem ideaItem : ideaItems) {
					IdeaItemDiscriminatorTypes type = ideaItem.getItemType();
					// DATA items add the work id found through their URL data record, and IDEA
					// items add the referenced idea id. Items of any other type are skipped.
					if (type == IdeaItemDiscriminatorTypes.DATA) {
						IdeaItemUrlData ideaItemUrlData = ideaItemUrlDataAccessor.findIdeaItemUrlData(ideaItem.getId());
						result.getWorkIdList().add(ideaItemUrlData.getWorkId());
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
