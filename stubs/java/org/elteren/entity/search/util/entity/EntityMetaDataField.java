/*
 * Stand-in for the platform's search index: the fields of an entry's metadata.
 */
package org.elteren.entity.search.util.entity;

public enum EntityMetaDataField {
	POPULARITY
}
