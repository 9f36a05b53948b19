/*
 * Adds a single idea id to the shared statistics parameters, next to the inherited idea id list.
 */
package org.elteren.statistic.entity.param;

public class IdeaStatsParam extends StatsParam {
	private static final long serialVersionUID = -4265707919642174083L;
	
	private long ideaId;

	public long getIdeaId() {
		return ideaId;
	}

	public void setIdeaId(long ideaId) {
		this.ideaId = ideaId;
	}
}
