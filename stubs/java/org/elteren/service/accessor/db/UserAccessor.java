/*
 * Stand-in for the platform's data service: users.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.User;

public class UserAccessor extends JdbcAccessor<User> {

	public UserAccessor() {
		super(User.class);
	}

	public User findByUserId(long userId) {
		return findById(userId);
	}

	public int count() {
		return count("TRUE");
	}
}
