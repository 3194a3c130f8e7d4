/*
 * Stand-in for db4o's ObjectContainer (see Db4o): the members that the app calls.
 */
package com.db4o;

import com.db4o.ext.ExtObjectContainer;

import java.util.List;

public interface ObjectContainer {
	void store(Object obj);

	void delete(Object obj);

	/** Stored objects of the template's class whose fields equal the template's set fields. */
	<T> List<T> queryByExample(Object template);

	void commit();

	void rollback();

	boolean close();

	ExtObjectContainer ext();
}
