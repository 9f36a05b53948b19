/*
 * Stand-in for the platform's data service: users following users.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.UserFollow;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class UserFollowAccessor extends JdbcAccessor<UserFollow> {

	public UserFollowAccessor() {
		super(UserFollow.class);
	}

	/**
	 * The follow rows whose followed user is the given one.
	 */
	public List<UserFollow> findFollowersByFollowingUserId(long userId, String sort, SortOrder order, Index index) {
		return findList("followingUserId = ?", sort, order, index, userId);
	}
}
