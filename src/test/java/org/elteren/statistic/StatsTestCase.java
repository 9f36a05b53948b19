/*
 * Shared ground of the tests: a clean database before each test (work domains d1 and d2), rows put in
 * through the stand-in's accessors, and a bounded wait for what an event stores on the shared pool.
 */
package org.elteren.statistic;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.elteren.service.accessor.db.JdbcAccessor;
import org.elteren.service.accessor.db.JdoPmHandler;
import org.elteren.service.entity.db.Tag;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkUser;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.TagCategory;
import org.junit.Before;

public abstract class StatsTestCase {

	protected static final String STAT = "SELECT count FROM Statistics WHERE \"key\" = ? AND domain = ?";
	protected static final String STAT_NO_DOMAIN = "SELECT count FROM Statistics WHERE \"key\" = ? AND domain IS NULL";

	@Before
	public void cleanDatabase() throws Exception {
		sql("DROP ALL OBJECTS");
		sql("INSERT INTO WorkDomain (id) VALUES ('d1'), ('d2')");
	}

	/**
	 * Saves a row of the entity class with the given field values (name, value, name, value, ...)
	 * through its accessor and returns its id.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static long row(Class<?> type, Object... nameValues) throws Exception {
		Object entity = type.getDeclaredConstructor().newInstance();
		for (int i = 0; i < nameValues.length; i += 2) {
			field(type, (String) nameValues[i]).set(entity, nameValues[i + 1]);
		}
		new JdbcAccessor(type).merge(entity);
		return field(type, "id").getLong(entity);
	}

	/**
	 * A work with its creator's WorkUser row.
	 */
	protected static long work(long creatorId, SecurityLevel securityLevel, String domainId, int popularity)
		throws Exception {
		long workId = row(Work.class, "creatorId", creatorId, "securityLevel", securityLevel, "domainId", domainId,
			"popularity", popularity);
		row(WorkUser.class, "workId", workId, "userId", creatorId);
		return workId;
	}

	/**
	 * The tag of the city: its id followed by the suffix, category CITY.
	 */
	protected static long cityTag(long cityId) throws Exception {
		return row(Tag.class, "name", cityId + Tag.CITY_TAG_SUFFIX, "category", TagCategory.CITY);
	}

	protected static void sql(String sql, Object... params) throws Exception {
		try (Connection connection = JdoPmHandler.connect();
			PreparedStatement statement = prepare(connection, sql, params)) {
			statement.execute();
		}
	}

	/**
	 * The number in the first column of the first row, or null when there is none.
	 */
	protected static Long number(String sql, Object... params) throws Exception {
		try (Connection connection = JdoPmHandler.connect();
			PreparedStatement statement = prepare(connection, sql, params);
			ResultSet resultSet = statement.executeQuery()) {
			return resultSet.next() ? resultSet.getLong(1) : null;
		}
	}

	/**
	 * Waits up to ten seconds for the query to give the expected number, then asserts it.
	 */
	protected static void assertSoon(long expected, String sql, Object... params) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		Long actual = number(sql, params);
		while (!Long.valueOf(expected).equals(actual) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			actual = number(sql, params);
		}
		assertEquals(sql, Long.valueOf(expected), actual);
	}

	/**
	 * The query for one column of the row with the id.
	 */
	protected static String select(String column, String table) {
		return "SELECT " + column + " FROM " + table + " WHERE id = ?";
	}

	private static Field field(Class<?> type, String name) throws Exception {
		for (Field field : type.getDeclaredFields()) {
			if (field.getName().equals(name)) {
				field.setAccessible(true);
				return field;
			}
		}
		return field(type.getSuperclass(), name);
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object... params) throws Exception {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			statement.setObject(i + 1, params[i] instanceof Enum ? params[i].toString() : params[i]);
		}
		return statement;
	}
}
