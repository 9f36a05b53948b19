/*
 * Stand-in for the platform's data service: a page of a list, from row start, at most size rows (0: no limit).
 */
package org.elteren.service.entity.param;

public class Index {
	private int start;
	private int size;

	public Index() {
		this(0, 0);
	}

	public Index(int size) {
		this(0, size);
	}

	public Index(int start, int size) {
		this.start = start;
		this.size = size;
	}

	public int getStart() {
		return start;
	}

	public int getSize() {
		return size;
	}
}
