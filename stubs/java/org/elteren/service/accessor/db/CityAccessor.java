/*
 * Stand-in for the platform's data service: cities.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.City;

public class CityAccessor extends JdbcAccessor<City> {

	public CityAccessor() {
		super(City.class);
	}
}
