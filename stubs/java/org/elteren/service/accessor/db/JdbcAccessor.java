/*
 * Stand-in for the platform's data service: the JDBC work shared by every accessor. Each entity class
 * has a table named after it, with one column per field; rows map to fields by name. Values always go
 * in as parameters.
 */
package org.elteren.service.accessor.db;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class JdbcAccessor<T> {

	private static final Set<String> SQL_WORDS = new HashSet<String>(Arrays.asList("KEY", "VALUE", "USER"));

	private final Class<T> type;

	public JdbcAccessor(Class<T> type) {
		this.type = type;
	}

	/**
	 * Every accessor uses the thread's open connection when there is one, so this only marks the
	 * intent.
	 */
	public void useActivePersistenceManager() {
	}

	public T findById(long id) {
		return findOne("id = ?", id);
	}

	/**
	 * The rows whose column holds the value, in id order.
	 */
	public List<T> findListBy(String column, long value) {
		return findList(name(column) + " = ?", "id", SortOrder.ASCENDING, new Index(), value);
	}

	/**
	 * Inserts an object whose id is 0 and sets the new id on it, else updates its row.
	 */
	public T merge(T object) {
		List<Field> fields = fields(type);
		Field idField = fields.remove(0);
		List<Object> values = new ArrayList<Object>();
		StringBuilder columns = new StringBuilder();
		StringBuilder assignments = new StringBuilder();
		for (Field field : fields) {
			String separator = values.isEmpty() ? "" : ", ";
			columns.append(separator).append(name(field.getName()));
			assignments.append(separator).append(name(field.getName())).append(" = ?");
			values.add(toColumn(get(field, object)));
		}
		long id = (Long) get(idField, object);
		execute(connection -> {
			if (id == 0) {
				String sql = "INSERT INTO " + table() + " (" + columns + ") VALUES " + in(values);
				try (PreparedStatement statement = prepare(connection, sql, values, Statement.RETURN_GENERATED_KEYS)) {
					statement.executeUpdate();
					ResultSet keys = statement.getGeneratedKeys();
					keys.next();
					set(idField, object, keys.getLong(1));
				}
			} else {
				values.add(id);
				String sql = "UPDATE " + table() + " SET " + assignments + " WHERE id = ?";
				try (PreparedStatement statement = prepare(connection, sql, values, Statement.NO_GENERATED_KEYS)) {
					statement.executeUpdate();
				}
			}
			return null;
		});
		return object;
	}

	/**
	 * The rows matching the condition, sorted by a column when one is given (then by id), in the
	 * index's page.
	 */
	protected List<T> findList(String where, String sort, SortOrder order, Index index, Object... params) {
		String orderBy = sort == null ? "" : " ORDER BY " + name(sort) + (order == SortOrder.DESCENDING ? " DESC" : "")
			+ ("id".equals(sort) ? "" : ", id");
		return query("SELECT * FROM " + table() + " WHERE " + where + orderBy, index, this::toObject, params);
	}

	/**
	 * The first row matching the condition, or null.
	 */
	protected T findOne(String where, Object... params) {
		List<T> list = findList(where, null, null, new Index(1), params);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The rows of those ids that also match the rest of the condition; no ids give no rows, without
	 * a query.
	 */
	protected List<T> findByIdList(List<Long> ids, String andWhere, String sort, SortOrder order, Index index,
		Object... params) {
		if (ids.isEmpty()) {
			return new ArrayList<T>();
		}
		List<Object> values = new ArrayList<Object>(ids);
		values.addAll(Arrays.asList(params));
		return findList("id IN " + in(ids) + andWhere, sort, order, index, values.toArray());
	}

	/**
	 * One row (the first) per distinct idea among the rows whose column holds the value, the idea at
	 * the level when one is given.
	 */
	protected List<T> findOnePerIdea(String column, long value, SecurityLevel securityLevel, Index index) {
		String rows = "SELECT MIN(item.id) FROM " + table() + " item WHERE item." + column + " = ?";
		if (securityLevel == null) {
			return findList("id IN (" + rows + " GROUP BY item.ideaId)", "id", SortOrder.ASCENDING, index, value);
		}
		rows += " AND item.ideaId IN (SELECT id FROM Idea WHERE securityLevel = ?) GROUP BY item.ideaId";
		return findList("id IN (" + rows + ")", "id", SortOrder.ASCENDING, index, value, securityLevel.getValue());
	}

	protected int count(String where, Object... params) {
		return query("SELECT COUNT(*) FROM " + table() + " WHERE " + where, new Index(), LONG, params).get(0).intValue();
	}

	protected String table() {
		return name(type.getSimpleName());
	}

	/**
	 * "(?, ?, ...)" for the values, to be given as parameters.
	 */
	protected static String in(List<?> values) {
		return "(" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")";
	}

	protected static final Row<Long> LONG = resultSet -> resultSet.getLong(1);

	/**
	 * Runs a query in the index's page, on the thread's connection or on one of its own.
	 */
	protected static <R> List<R> query(String sql, Index index, Row<R> row, Object... params) {
		List<Object> values = new ArrayList<Object>(Arrays.asList(params));
		StringBuilder paged = new StringBuilder(sql).append(" OFFSET ? ROWS");
		values.add(index.getStart());
		if (index.getSize() > 0) {
			paged.append(" FETCH NEXT ? ROWS ONLY");
			values.add(index.getSize());
		}
		return execute(connection -> {
			List<R> result = new ArrayList<R>();
			try (PreparedStatement statement = prepare(connection, paged.toString(), values, Statement.NO_GENERATED_KEYS);
				ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					result.add(row.map(resultSet));
				}
			}
			return result;
		});
	}

	protected interface Row<R> {
		R map(ResultSet resultSet) throws Exception;
	}

	private interface Work<R> {
		R run(Connection connection) throws Exception;
	}

	private static <R> R execute(Work<R> work) {
		Connection current = JdoPmHandler.getConnection();
		try {
			if (current != null) {
				return work.run(current);
			}
			try (Connection connection = JdoPmHandler.connect()) {
				return work.run(connection);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private static PreparedStatement prepare(Connection connection, String sql, List<Object> values, int keys)
		throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql, keys);
		for (int i = 0; i < values.size(); i++) {
			statement.setObject(i + 1, values.get(i));
		}
		return statement;
	}

	private T toObject(ResultSet resultSet) throws Exception {
		T object = type.getDeclaredConstructor().newInstance();
		ResultSetMetaData metaData = resultSet.getMetaData();
		for (Field field : fields(type)) {
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				if (field.getName().equalsIgnoreCase(metaData.getColumnLabel(i)) && resultSet.getObject(i) != null) {
					set(field, object, toField(field.getType(), resultSet.getObject(i)));
				}
			}
		}
		return object;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object toField(Class<?> fieldType, Object value) {
		if (fieldType.isEnum()) {
			return Enum.valueOf((Class<? extends Enum>) fieldType, value.toString());
		} else if (fieldType == long.class) {
			return ((Number) value).longValue();
		} else if (fieldType == int.class) {
			return ((Number) value).intValue();
		} else if (fieldType == double.class) {
			return ((Number) value).doubleValue();
		}
		return value;
	}

	private static Object toColumn(Object value) {
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		} else if (value instanceof Date) {
			return new Timestamp(((Date) value).getTime());
		}
		return value;
	}

	/**
	 * The persistent fields, the superclass's first, so the id comes first.
	 */
	private static List<Field> fields(Class<?> type) {
		List<Field> result = type.getSuperclass() == Object.class ? new ArrayList<Field>() : fields(type.getSuperclass());
		for (Field field : type.getDeclaredFields()) {
			if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
				field.setAccessible(true);
				result.add(field);
			}
		}
		return result;
	}

	private static Object get(Field field, Object object) {
		try {
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private static void set(Field field, Object object, Object value) {
		try {
			field.set(object, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private static String name(String name) {
		return SQL_WORDS.contains(name.toUpperCase()) ? "\"" + name + "\"" : name;
	}
}
