/*
 * Stand-in for the db4o object database, which no registry serves: a small working object store
 * kept in one file. Objects are written as JSON with their class names on commit (and close),
 * and read back when the file is opened again.
 */
package com.db4o;

import com.db4o.config.Configuration;

public class Db4o {
	public static Configuration newConfiguration() {
		return new Configuration();
	}

	public static ObjectContainer openFile(Configuration config, String databaseFileName) {
		// The configuration is ignored here, though db4o applies it to the file it opens.
		return new FileObjectContainer(databaseFileName);
	}
}
