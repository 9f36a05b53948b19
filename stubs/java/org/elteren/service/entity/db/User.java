/*
 * Stand-in for the platform's data service: a user.
 */
package org.elteren.service.entity.db;

public class User {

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
