/*
 * Recounts how many public works carry the tag tied to a city and stores that number on the tag
 * itself, merging only when it changed.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkTagAccessor;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.statistic.util.StatsCommonUtil;

public class CityTagCount implements Count {

    private long cityId;

    public CityTagCount(long cityId) {
        this.cityId = cityId;
    }

    @Override
    public void exec() {
        WorkAccessor workAccessor = new WorkAccessor();
        WorkTagAccessor workTagAccessor = new WorkTagAccessor();
        TagAccessor tagAccessor = new TagAccessor();
        int publicWorkCount = 0;

        Tag tag = tagAccessor.findByCityId(cityId);
        // The tag is dereferenced without a null check, so the city id must have a tag.
        List<WorkTag> workTagList = workTagAccessor.findByTagId(tag.getId());
        for (WorkTag workTag : workTagList) {
            // Each linked work is loaded by id through findEvictById, and
            // StatsCommonUtil.isPublicWork decides whether it counts.
            Work work = workAccessor.findEvictById(workTag.getWorkId());
            if (StatsCommonUtil.isPublicWork(work)) {
                publicWorkCount++;
            }
        }

        // Equal counts are skipped, so an unchanged tag causes no write.
        if (tag.getCount() != publicWorkCount) {
            tag.setCount(publicWorkCount);
            tagAccessor.merge(tag);
        }
    }
}
