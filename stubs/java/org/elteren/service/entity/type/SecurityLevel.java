/*
 * Stand-in for the platform's data service: who may see an entity.
 */
package org.elteren.service.entity.type;

public enum SecurityLevel {
	PUBLIC, LIMITED, PRIVATE;

	public String getValue() {
		return name();
	}
}
