/*
 * Stand-in for the platform's data service: shared helpers.
 */
package org.elteren.service.util;

public class Utils {

	/**
	 * The formal id of a work, as its file URLs carry it.
	 */
	public static String getWorkId(long id) {
		return "rdf1s" + id + "i";
	}
}
