/*
 * Stand-in for the platform's data service: a city.
 */
package org.elteren.service.entity.db;

public class City {

	private long id;
	private String name;
	private int popularity;
	private int workCount;
	private int ideaCount;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public int getWorkCount() {
		return workCount;
	}

	public void setWorkCount(int workCount) {
		this.workCount = workCount;
	}

	public int getIdeaCount() {
		return ideaCount;
	}

	public void setIdeaCount(int ideaCount) {
		this.ideaCount = ideaCount;
	}
}
