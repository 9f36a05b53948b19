/*
 * Stand-in for the platform's search index: the platform's search server is not rebuilt, so an update is only logged.
 */
package org.elteren.entity.search.indexer.executor;

import org.apache.log4j.Logger;
import org.elteren.entity.search.util.entity.EntityMetaDataField;
import org.elteren.service.entity.type.SystemEntityType;

public class SearchIndexCreatorLogicExecutor {
	private static final Logger LOGGER = Logger.getLogger(SearchIndexCreatorLogicExecutor.class);

	public static void updateSearchIndexMetaData(SystemEntityType type, long id, EntityMetaDataField field, Object value) {
		LOGGER.info("SEARCH INDEX - " + type + " " + id + " | " + field + " = " + value);
	}
}
