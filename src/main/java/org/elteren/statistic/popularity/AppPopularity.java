/*
 * Recomputes one application's popularity from four counts (distinct forks, distinct ideas citing
 * it, likes and unlikes) and stores it when it has changed. exec loads the application by the id
 * given at construction and hands it to updateAndGetPopularity. That method gathers each count
 * through a private helper and combines them with the v2 PopularityUtil. When the score changed,
 * it updates the search index metadata and then merges the entity. Each helper pages through its
 * query 100 rows at a time and collects results into a set, so a row seen more than once is
 * counted once.
 */
package org.elteren.statistic.popularity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.entity.search.indexer.executor.SearchIndexCreatorLogicExecutor;
import org.elteren.entity.search.util.entity.EntityMetaDataField;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationPreferenceAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlAppAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.PreferenceType;
import org.elteren.service.entity.type.SortOrder;
import org.elteren.service.entity.type.SystemEntityType;
import org.elteren.statistic.entity.type.SortOption;
import org.elteren.statistic.util.popularity.v2.PopularityUtil;

public class AppPopularity implements Popularity {

    private static final Logger LOGGER = Logger.getLogger(AppPopularity.class);
    /**
     * Id loaded by exec, and also the key used for the search index when a new score is written.
     */
    private long appId;

    public AppPopularity(long appId) {
        this.appId = appId;
    }

    @Override
    public void exec() {
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        Application application = applicationAccessor.findById(appId);
        updateAndGetPopularity(application);
    }

    /**
     * Returns the score the application now holds: the new value after a write, or else the stored
     * value, which then equals the computed one. A null application gives 0 with no queries made.
     */
    public int updateAndGetPopularity(Application application) {
        
        if (application != null) {
            int forkCount = getForkCount(application.getId());
            int citeIdeaCount = getCiteIdeaCount(application.getId());
            int likeCount = getPreferenceCount(application.getId(), PreferenceType.LIKE);
            int unlikeCount = getPreferenceCount(application.getId(), PreferenceType.UNLIKE);
            
            int oldPopularity = application.getPopularity();
            int popularity = PopularityUtil.countAppPopularity(forkCount, citeIdeaCount, likeCount, unlikeCount);
            LOGGER.info("APPLICATION - " + application.getId() + " | POPULARITY - " + popularity + " : forkCount = " + forkCount + ", citeIdeaCount = " + citeIdeaCount + ", likeCount = " + likeCount + ", unlikeCount = " + unlikeCount);
            // Writes happen only on a change, so a rerun with the same counts touches neither the
            // index nor the database. The index is updated before the merge.
            if (oldPopularity != popularity) {
                SearchIndexCreatorLogicExecutor.updateSearchIndexMetaData(SystemEntityType.APP, appId, EntityMetaDataField.POPULARITY,
                        popularity);
                ApplicationAccessor appAccessor = new ApplicationAccessor();
                application.setPopularity(popularity);
                appAccessor.merge(application);
                LOGGER.info("APPLICATION - UPDATED. " + application.getId() + " | POPULARITY - " + popularity + " : forkCount = " + forkCount + ", citeIdeaCount = " + citeIdeaCount + ", likeCount = " + likeCount + ", unlikeCount = " + unlikeCount);
            }
        }
        return application != null ? application.getPopularity() : 0;
    }

    /**
     * Pages while a page comes back full. For 250 forks the pages hold 100, 100 and 50, so three
     * calls are made. For exactly 200, a third call returns an empty page and ends the loop.
     * Counting set members rather than rows keeps an id that appears on two pages from counting
     * twice.
     */
    private int getForkCount(long appId) {
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        Set<Long> forkedAppIds = new HashSet<Long>();
        List<Application> list;
        boolean loop = true;
        int startIndex = 0;
        while (loop) {
            list = applicationAccessor.getAllForkedApplicationListById(appId, SortOption.DATE.getOption(),
                    SortOrder.DESCENDING, new Index(startIndex, 100));
            for (Application application : list) {
                forkedAppIds.add(application.getId());
            }
            loop = list.size() == 100;
            startIndex += 100;
        }
        return forkedAppIds.size();
    }

    /**
     * Rows whose idea is null are skipped. Ideas are counted by id, so several rows for one idea
     * add only one.
     */
    private int getCiteIdeaCount(long appId) {
        IdeaItemUrlAppAccessor ideaItemUrlAppAccessor = new IdeaItemUrlAppAccessor();
        ideaItemUrlAppAccessor.useActivePersistenceManager();
        Set<Long> citeIdeaIds = new HashSet<Long>();
        boolean loop = true;
        List<IdeaItemUrlApp> list;
        int startIndex = 0;
        while (loop) {
            list = ideaItemUrlAppAccessor.findIdeaItemUrlAppOfDistinctIdeaByAppId(appId, null, new Index(startIndex, 100));

            for (IdeaItemUrlApp ideaItemUrlApp : list) {
                if (ideaItemUrlApp.getIdea() != null) {
                    citeIdeaIds.add(ideaItemUrlApp.getIdea().getId());
                }
            }
            loop = list.size() == 100;
            startIndex += 100;
        }
        return citeIdeaIds.size();
    }

    private int getPreferenceCount(long appId, PreferenceType preferenceType) {
        ApplicationPreferenceAccessor applicationPreferenceAccessor = new ApplicationPreferenceAccessor();
        // Unlike the other counters, this set holds whole preference entities, so duplicates are
        // removed by ApplicationPreference equality rather than by an id.
        Set<ApplicationPreference> allPreferences = new HashSet<ApplicationPreference>();
        List<ApplicationPreference> list;
        boolean loop = true;
        int startIndex = 0;
        while (loop) {
            list = applicationPreferenceAccessor.findListByAppId(appId, preferenceType.toString(),
                    new Index(startIndex, 100));
            allPreferences.addAll(list);
            loop = list.size() == 100;
            startIndex += 100;
        }
        return allPreferences.size();
    }
}
