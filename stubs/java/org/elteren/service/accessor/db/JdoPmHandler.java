/*
 * Stand-in for the platform's data service: one JDBC connection per thread to the H2 database named
 * by the system property statistic.jdbc.url. An empty database gets its tables from schema.sql on
 * first use.
 */
package org.elteren.service.accessor.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class JdoPmHandler {

	private static final String URL_PROPERTY = "statistic.jdbc.url";

	private static final String DEFAULT_URL = "jdbc:h2:mem:statistic;DB_CLOSE_DELAY=-1";

	private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<Connection>();

	public static void openPersistenceManager() {
		CONNECTION.set(connect());
	}

	public static void closePersistenceManager() {
		Connection connection = CONNECTION.get();
		CONNECTION.remove();
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
	}

	/**
	 * The connection this thread opened, or null when none is open.
	 */
	static Connection getConnection() {
		return CONNECTION.get();
	}

	/**
	 * A new connection of its own, closed by the caller.
	 */
	public static Connection connect() {
		String url = System.getProperty(URL_PROPERTY, DEFAULT_URL) + ";INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
		try {
			return DriverManager.getConnection(url);
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
