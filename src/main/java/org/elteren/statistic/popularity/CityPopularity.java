/*
 * Recomputes a city's popularity, public work count and public idea count from the content tagged
 * with the city's tag. Several overloads narrow down to the City one. A work id leads to each of
 * its CITY-category tags. A tag name leads to its tag. A tag whose name contains
 * Tag.CITY_TAG_SUFFIX leads to the city id that StatsCommonUtil reads from the name. The City
 * overload sums popularity over public tagged works (vod), public applications using those works
 * (voa) and public tagged ideas (voi). It combines the sums with the v2 PopularityUtil and merges
 * the city when any of the three stored values changed.
 */
package org.elteren.statistic.popularity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationWorkFileAccessor;
import org.elteren.service.accessor.db.CityAccessor;
import org.elteren.service.accessor.db.IdeaTagAccessor;
import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkTagAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;
import org.elteren.service.entity.type.TagCategory;
import org.elteren.statistic.entity.type.SortOption;
import org.elteren.statistic.util.StatsCommonUtil;
import org.elteren.statistic.util.popularity.v2.PopularityUtil;

public class CityPopularity implements Popularity {

    private static final Logger LOGGER = Logger.getLogger(CityPopularity.class);

    /**
     * Id loaded by exec; the overloads take their city from their argument instead.
     */
    private long cityId;

    public CityPopularity(long cityId) {
        this.cityId = cityId;
    }

    @Override
    public void exec() {

        CityAccessor cityAccessor = new CityAccessor();
        City city = cityAccessor.findById(cityId);
        updateAndGetPopularity(city);
    }

    /**
     * Each matching tag runs a full city recompute, so a work tagged with two cities updates both.
     * Unlike the other overloads, this one returns nothing.
     */
    public void updateAndGetPopularity(long workId) {
        WorkTagAccessor workTagAccessor = new WorkTagAccessor();
        TagAccessor tagAccessor = new TagAccessor();
        List<WorkTag> workTagList = workTagAccessor.findByWorkId(workId);

        for (WorkTag workTag : workTagList) {
            Tag tag = tagAccessor.findById(workTag.getTagId());
            if (tag.getCategory() == TagCategory.CITY) {
                updateAndGetPopularity(tag);
            }
        }
    }

    public int updateAndGetPopularity(String cityTagName) {

        TagAccessor tagAccessor = new TagAccessor();
        Tag tag = tagAccessor.findByTagName(cityTagName);
        return updateAndGetPopularity(tag);
    }

    public int updateAndGetPopularity(Tag tag) {

        // A null tag and a name without the suffix both give 0, with nothing written.
        if (tag != null && tag.getName().contains(Tag.CITY_TAG_SUFFIX)) {
            CityAccessor cityAccessor = new CityAccessor();
            long cityId = StatsCommonUtil.getCityId(tag.getName());
            City city = cityAccessor.findById(cityId);
            return updateAndGetPopularity(city);
        }
        return 0;
    }

    public int updateAndGetPopularity(City city) {

        int vod = 0, voa = 0, voi = 0;

        CityAccessor cityAccessor = new CityAccessor();
        WorkAccessor workAccessor = new WorkAccessor();
        WorkTagAccessor workTagAccessor = new WorkTagAccessor();
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        ApplicationWorkFileAccessor applicationWorkFileAccessor = new ApplicationWorkFileAccessor();
        IdeaAccessor ideaAccessor = new IdeaAccessor();
        IdeaTagAccessor ideaTagAccessor = new IdeaTagAccessor();
        TagAccessor tagAccessor = new TagAccessor();

        if (city != null) {
            // Precondition: the city has a tag, since its id is read at once and drives both the
            // work and the idea lookups below.
            Tag tag = tagAccessor.findByCityId(city.getId());
            int totalPublicWorkCount = 0;
            int totalPublicIdeaCount = 0;

            // Public work ids are kept so the applications that use those works can be found next.
            Set<Long> workIds = new HashSet<Long>();

            List<WorkTag> workTagList = workTagAccessor.findByTagId(tag.getId());
            for (WorkTag workTag : workTagList) {
                Work work = workAccessor.findEvictById(workTag.getWorkId());
                if (StatsCommonUtil.isPublicWork(work)) {
                    vod += work.getPopularity();
                    totalPublicWorkCount++;
                    workIds.add(work.getId());
                }
            }

            Set<Long> appIds = new HashSet<Long>();
            List<Long> list;
            boolean loop = true;
            int startIndex = 0;
            // Paged 100 ids at a time. The set merges an application reached through more than one
            // work, so its popularity is added to voa only once.
            while (loop) {
                list = applicationWorkFileAccessor.getApplicationIdListByWorkIdList(new ArrayList<Long>(workIds),
                        new Index(startIndex, 100));
                appIds.addAll(list);
                loop = list.size() == 100;
                startIndex += 100;
            }
            
            List<Application> applicationList;
            boolean applicationLoop = true;
            int applicationStartIndex = 0;
            while (applicationLoop) {
                // Only PUBLIC applications are requested, so a private application found through a
                // public work adds nothing to voa.
                applicationList = applicationAccessor.getApplicationsByIds(new ArrayList(appIds),  SecurityLevel.PUBLIC, SortOption.DATE.getOption(),
                        SortOrder.DESCENDING,new Index(applicationStartIndex, 100));
                for (Application application : applicationList) {
                    voa += application.getPopularity();
                }
                applicationLoop = applicationList.size() == 100;
                applicationStartIndex += 100;
            }

            List<IdeaTag> ideaTagList = ideaTagAccessor.findByTagId(tag.getId());
            for (IdeaTag ideaTag : ideaTagList) {
                Idea oIdea = ideaAccessor.findIdea(ideaTag.getIdea().getId());
                // Ideas are loaded one by one; only PUBLIC ones add to voi and to the idea count.
                if (oIdea.getSecurityLevel() == SecurityLevel.PUBLIC) {
                    voi += oIdea.getPopularity();
                    totalPublicIdeaCount++;
                }
            }

            int popularity = PopularityUtil.countCityPopularity(vod, voa, voi);
            int oldPopularity = city.getPopularity();
            int oldWorkCount = city.getWorkCount();
            int oldIdeaCount = city.getIdeaCount();

            LOGGER.info("CITY - " + city.getId() + "[" + city.getName() + "] | POPULARITY - " + popularity + " : vod = " + vod + ", voa = " + voa + ", voi = " + voi);

            // Counts alone can force a write. If popularity is unchanged but the public work count
            // moves from 3 to 4, the city is still merged with all three values.
            if (oldPopularity != popularity || oldWorkCount != totalPublicWorkCount ||
                    oldIdeaCount != totalPublicIdeaCount) {
                city.setPopularity(popularity);
                city.setWorkCount(totalPublicWorkCount);
                city.setIdeaCount(totalPublicIdeaCount);
                cityAccessor.merge(city);
                LOGGER.info("CITY - UPDATED. " + city.getId() + "[" + city.getName() + "] | POPULARITY - " +
                        popularity);
            }

            // Returns the computed score whether or not anything was written; a null city returns
            // 0.
            return popularity;
        }
        return 0;
    }
}
