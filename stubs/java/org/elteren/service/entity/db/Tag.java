/*
 * Stand-in for the platform's data service: a tag. A city's tag is named by the city's id followed by CITY_TAG_SUFFIX, with category CITY.
 */
package org.elteren.service.entity.db;

import org.elteren.service.entity.type.TagCategory;

public class Tag {

	public static final String CITY_TAG_SUFFIX = "_city";

	private long id;
	private String name;
	private TagCategory category;
	private int count;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public TagCategory getCategory() {
		return category;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
