/*
 * Stand-in for the platform's data service: works' files.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.FileResource;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class FileResourceAccessor extends JdbcAccessor<FileResource> {

	public FileResourceAccessor() {
		super(FileResource.class);
	}

	/**
	 * The file resources whose URL contains the text.
	 */
	public List<FileResource> findByUrlSubstring(String text, Index index) {
		return findList("url LIKE ?", "id", SortOrder.ASCENDING, index, "%" + text + "%");
	}
}
