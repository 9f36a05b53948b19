/*
 * Stand-in for the platform's data service: a community.
 */
package org.elteren.service.entity.db;

public class Community {

	private long id;
	private int popularity;

	public long getId() {
		return id;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
}
