/*
 * Starting from one work, refreshes the work count of every city whose city tag that work carries.
 * It loads the work's tag links and resolves each tag. For each CITY-category tag it finds the
 * city by the id StatsCommonUtil.getCityId derives from the tag name. The count is rebuilt from
 * scratch as the number of public works linked to that tag, rather than adjusted by one. The
 * result is therefore the same whether the work was added, removed or changed visibility. A
 * missing work or city is skipped.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.elteren.service.accessor.db.CityAccessor;
import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkTagAccessor;
import org.elteren.service.entity.db.City;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.type.TagCategory;
import org.elteren.statistic.util.StatsCommonUtil;

public class CityWorkCount implements Count {

    private long workId;

    public CityWorkCount(long workId) {
        this.workId = workId;
    }

    @Override
    public void exec() {
        WorkAccessor workAccessor = new WorkAccessor();
        Work work = workAccessor.findById(workId);

        if (work != null) {
            TagAccessor tagAccessor = new TagAccessor();
            WorkTagAccessor workTagAccessor = new WorkTagAccessor();
            // work has tags
            List<WorkTag> workTagList = workTagAccessor.findByWorkId(workId);

            for (WorkTag workTag : workTagList) {
                // find the tags that associated to it
                Tag tag = tagAccessor.findById(workTag.getTagId());
                mergeCityWorkCountByTag(tag);
            }
        }
    }

    /**
     * The tag is dereferenced without a null check, so every tag link passed in must resolve to a
     * tag.
     */
    private void mergeCityWorkCountByTag(Tag tag) {
        // if tag is a city type tag
        if (tag.getCategory() == TagCategory.CITY) {
            // get city info
            long cityId = StatsCommonUtil.getCityId(tag.getName());
            CityAccessor cityAccessor = new CityAccessor();
            City city = cityAccessor.findById(cityId);

            if (city != null) {
                // recount the public works carrying this city tag
                WorkAccessor workAccessor = new WorkAccessor();
                WorkTagAccessor workTagAccessor = new WorkTagAccessor();
                List<WorkTag> workTagList = workTagAccessor.findByTagId(tag.getId());

                int totalPublicWorkCount = 0;
                // Each linked work is reloaded by id and judged by isPublicWork; non-public works
                // are left out of the total.
                for (WorkTag workTag : workTagList) {
                    Work work = workAccessor.findEvictById(workTag.getWorkId());
                    if (StatsCommonUtil.isPublicWork(work)) {
                        totalPublicWorkCount++;
                    }
                }

                int oldWorkCount = city.getWorkCount();
                // Merged only when the stored count differs: for example, a stored 5 with 5 public
                // works found means no write, while 4 found means the city is saved with 4.
                if (oldWorkCount != totalPublicWorkCount) {
                    city.setWorkCount(totalPublicWorkCount);
                    cityAccessor.merge(city);
                }
            }
        }
    }
}
