/*
 * Recomputes an idea's like count by scanning its popularity entries in memory, counting those of
 * type LIKE, and then merges the idea.
 */
package org.elteren.statistic.count;

import java.util.LinkedHashSet;

import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaPopularity;
import org.elteren.service.entity.type.PreferenceType;

public class IdeaLikeCount implements Count {

    private long ideaId;

    public IdeaLikeCount(long ideaId) {
        this.ideaId = ideaId;
    }

    @Override
    public void exec() {
        IdeaAccessor ideaAccessor = new IdeaAccessor();
        Idea idea = ideaAccessor.findIdea(ideaId);
        // The idea is dereferenced without a null check, so the idea id must exist.
        LinkedHashSet<IdeaPopularity> ideaPopularities = idea.getPopularityInfo();

        int likeCount = 0;
        for (IdeaPopularity ideaPopularity : ideaPopularities) {
            // Other preference types are ignored; for example, two LIKE and one UNLIKE entry give
            // 2.
            if (ideaPopularity.getPreferenceType() == PreferenceType.LIKE) {
                likeCount++;
            }
        }

        idea.setLikeCount(likeCount);
        ideaAccessor.merge(idea);
    }
}
