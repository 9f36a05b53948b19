/*
 * Recomputes a city's idea count as the number of public idea-tag links on the tag tied to that
 * city, and stores it on the city. The city and its tag are both looked up by the same city id. If
 * either is missing, the city is left unchanged and only the start and end log lines appear.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.CityAccessor;
import org.elteren.service.accessor.db.IdeaTagAccessor;
import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.service.entity.type.SecurityLevel;

public class CityIdeaCount implements Count {

    private static final Logger LOGGER = Logger.getLogger(CityIdeaCount.class);

    private long cityId;

    public CityIdeaCount(long cityId) {
        this.cityId = cityId;
    }

    @Override
    public void exec() {
        LOGGER.info("START -> CityIdeaCount : " + cityId);
        CityAccessor cityAccessor = new CityAccessor();
        IdeaTagAccessor ideaTagAccessor = new IdeaTagAccessor();
        TagAccessor tagAccessor = new TagAccessor();

        City city = cityAccessor.findById(cityId);
        Tag tag = tagAccessor.findByCityId(cityId);

        if (city != null && tag != null) {
            // Only PUBLIC idea-tag links are fetched, so limited and private ideas never add to
            // the count.
            List<IdeaTag> ideaTagListByTag = ideaTagAccessor.findByTagId(tag.getId(), SecurityLevel.PUBLIC);
            LOGGER.info("CITY->IDEACOUNT: " + ideaTagListByTag.size());
            city.setIdeaCount(ideaTagListByTag.size());
            cityAccessor.merge(city);
        }
        LOGGER.info("END -> CityIdeaCount : " + cityId);
    }
}
