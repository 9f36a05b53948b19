/*
 * Stand-in for the platform's data service: communities.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.Community;

public class CommunityAccessor extends JdbcAccessor<Community> {

	public CommunityAccessor() {
		super(Community.class);
	}
}
