/*
 * Recomputes a tag's usage count as the sum of public works and public ideas linked to it, and
 * writes it to the tag only when it changed. Works are loaded one at a time by id and judged by
 * StatsCommonUtil.isPublicWork. Ideas are reached through each idea-tag link and judged by
 * isPublicIdea. The tag itself is fetched only after counting and is dereferenced without a check,
 * so the tag id must exist.
 */
package org.elteren.statistic.count;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.IdeaTagAccessor;
import org.elteren.service.accessor.db.TagAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkTagAccessor;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkTag;
import org.elteren.service.entity.db.idea.IdeaTag;
import org.elteren.statistic.util.StatsCommonUtil;

public class TagCount implements Count {

    private static final Logger LOGGER = Logger.getLogger(TagCount.class);

    private long tagId;

    public TagCount(long tagId) {
        this.tagId = tagId;
    }

    @Override
    public void exec() {
        LOGGER.info("START -> TagCount : " + tagId);
        WorkAccessor workAccessor = new WorkAccessor();
        WorkTagAccessor workTagAccessor = new WorkTagAccessor();
        IdeaTagAccessor ideaTagAccessor = new IdeaTagAccessor();
        // Called before any query on this accessor, so findByTagId below runs under the active
        // persistence manager.
        ideaTagAccessor.useActivePersistenceManager();
        TagAccessor tagAccessor = new TagAccessor();

        int workTagCount = 0;
        int ideaTagCount = 0;

        List<WorkTag> workTagList = workTagAccessor.findByTagId(tagId);
        for (WorkTag workTag : workTagList) {
            Work work = workAccessor.findEvictById(workTag.getWorkId());
            if (StatsCommonUtil.isPublicWork(work)) {
                workTagCount++;
            }
        }

        List<IdeaTag> ideaTagList = ideaTagAccessor.findByTagId(tagId);
        for (IdeaTag ideaTag : ideaTagList) {
            if (StatsCommonUtil.isPublicIdea(ideaTag.getIdea())) {
                ideaTagCount++;
            }
        }

        Tag tag = tagAccessor.findById(tagId);
        // For example, 3 public works and 2 public ideas give 5; if the tag already holds 5,
        // nothing is merged.
        int tagCount = workTagCount + ideaTagCount;
        if (tag.getCount() != tagCount) {
            tag.setCount(tagCount);
            tagAccessor.merge(tag);
        }
        LOGGER.info("END -> TagCount : " + tagId + ", size : " + tagCount);
    }
}
