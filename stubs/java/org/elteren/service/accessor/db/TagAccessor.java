/*
 * Stand-in for the platform's data service: tags.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.type.TagCategory;

public class TagAccessor extends JdbcAccessor<Tag> {

	public TagAccessor() {
		super(Tag.class);
	}

	public Tag findByTagName(String name) {
		return findOne("name = ?", name);
	}

	/**
	 * The city's tag: named by the city's id followed by Tag.CITY_TAG_SUFFIX, with category CITY.
	 */
	public Tag findByCityId(long cityId) {
		return findOne("name = ? AND category = ?", cityId + Tag.CITY_TAG_SUFFIX, TagCategory.CITY.name());
	}
}
