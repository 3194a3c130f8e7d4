/*
 * Stand-in for db4o's extended container (see com.db4o.Db4o).
 */
package com.db4o.ext;

import com.db4o.ObjectContainer;

public interface ExtObjectContainer extends ObjectContainer {
	boolean isClosed();

	void backup(String path);
}
