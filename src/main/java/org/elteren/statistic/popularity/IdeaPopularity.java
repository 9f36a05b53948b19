/*
 * Recomputes an idea's popularity from how many distinct ideas relate to it and how many
 * popularity entries it carries. A changed score is written to the search index and then to the
 * database. exec loads the idea by the id given at construction, using the active persistence
 * manager, and skips a missing idea. updateAndGetPopularity needs a non-null idea, since it reads
 * the idea's id at once.
 */
package org.elteren.statistic.popularity;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.entity.search.indexer.executor.SearchIndexCreatorLogicExecutor;
import org.elteren.entity.search.util.entity.EntityMetaDataField;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;
import org.elteren.service.entity.type.SystemEntityType;
import org.elteren.statistic.entity.type.SortOption;
import org.elteren.statistic.util.popularity.v2.PopularityUtil;

public class IdeaPopularity implements Popularity {

    private static final Logger LOGGER = Logger.getLogger(IdeaPopularity.class);
    private long ideaId;

    public IdeaPopularity(long ideaId) {
        this.ideaId = ideaId;
    }

    @Override
    public void exec() {
        IdeaAccessor ideaAccessor = new IdeaAccessor();
        ideaAccessor.useActivePersistenceManager();
        Idea idea = ideaAccessor.findIdea(ideaId);

        if (idea != null) {
            updateAndGetPopularity(idea);
        }
    }
    public int updateAndGetPopularity(Idea idea) {
        int citeIdeaCount = getCiteIdeaCount(idea.getId());
        int likeCount =getLikeCount(idea);
        // The stored value is narrowed to int, so the change check compares int values.
        int oldPopularity = (int) idea.getPopularity();
        int popularity = PopularityUtil.countIdeaPopularity(citeIdeaCount, likeCount);

        LOGGER.info("IDEA - " + idea.getId() + " | POPULARITY - " + popularity + " : likeCount = " + likeCount + ", cideIdeaCount = " + citeIdeaCount);

        // The search index is updated first, then the idea is merged, and only when the score
        // moved; an equal score writes nothing. The computed score is returned either way.
        if (oldPopularity != popularity) {

            SearchIndexCreatorLogicExecutor.updateSearchIndexMetaData(SystemEntityType.IDEA, ideaId, EntityMetaDataField.POPULARITY,
                    popularity);

            IdeaAccessor ideaAccessor = new IdeaAccessor();
            ideaAccessor.useActivePersistenceManager();
            idea.setPopularity(popularity);
            ideaAccessor.merge(idea);
            LOGGER.info("IDEA - UPDATED. " + idea.getId() + " | POPULARITY - " + popularity + " : likeCount = "
                    + likeCount + ", cideIdeaCount = " + citeIdeaCount);
        }
        return popularity;
    }

    private int getCiteIdeaCount(long ideaId) {
        IdeaAccessor ideaAccessor = new IdeaAccessor();
        Set<Long> citeIdeaIds = new HashSet<Long>();
        List<Idea> list;
        boolean loop = true;
        int startIndex = 0;
        while (loop) {
            // Pages of 100 related ideas are fetched until a short page arrives. Counting ids in a
            // set keeps an idea seen twice from counting twice.
            list = ideaAccessor.findAllRelatedIdeas(ideaId, SortOption.DATE.getOption(), SortOrder.DESCENDING, new Index(startIndex, 100));
            for (Idea idea : list) {
                citeIdeaIds.add(idea.getId());
            }
            loop = list.size() == 100;
            startIndex += 100;
        }
        return citeIdeaIds.size();
    }

    private int getLikeCount(Idea idea) {
        // Entity class of the same simple name, hence the qualified name
        LinkedHashSet<org.elteren.service.entity.db.idea.IdeaPopularity> ideaPopularitys = idea.getPopularityInfo();
        // The like count is the size of this set; a null set counts as no likes.
        if (ideaPopularitys != null) {
            return ideaPopularitys.size();
        }
        return 0;
    }

}
