/*
 * Wraps one db4o database file kept in the app's private storage and stores WineTypeList objects
 * in it. Every operation goes through db(), which opens the file lazily and reopens it after
 * close(). The container is static, so all DBHelper instances share one open database, and closing
 * through any instance closes it for all of them. Saving replaces the full set of stored wine
 * types in one commit, and restore swaps in a backup file in place of the current one.
 */
package com.elnetro.m9m10.db;

import android.content.Context;
import android.util.Log;

import com.db4o.Db4o;
import com.db4o.ObjectContainer;
import com.db4o.config.Configuration;
import com.elnetro.m9m10.data.WineTypeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBHelper {
	private Context context;
	/**
	 * Shared across every instance; null means not opened yet or closed through close().
	 */
	private static ObjectContainer oc = null;

	// 该构造函数用于创建DBHelper对象
	public DBHelper(Context ctx) {
		context = ctx;
	}

	// 获取db4o数据库的对象容器，未打开或已关闭时重新打开数据库文件，失败时返回null
	private synchronized ObjectContainer db() {
		try {
			if (oc == null || oc.ext().isClosed()) {
				oc = Db4o.openFile(dbConfig(), db4oDBFullPath(context));
			}
		} catch (Exception e) {
			Log.e(DBHelper.class.getName(), e.toString());
			return null;
		}
		return oc;
	}


	// 数据库访问配置
	private Configuration dbConfig() {
		return Db4o.newConfiguration();
	}

	// 数据库文件的完整路径
	// 数据库位于Android系统内置存储器的应用私有目录中
	public String db4oDBFullPath(Context ctx) {
		// Android's getDir creates the directory when it is absent, so the path is valid on first
		// launch.
		return ctx.getDir("data", Context.MODE_PRIVATE) + "/m9m10.db";
	}

	// 该方法用于关闭db4o数据库的连接
	public void close() {
		if (oc != null) {
			oc.close();
			// Resetting to null makes the next db() call open the file again instead of reusing a
			// closed container.
			oc = null;
		}
	}

	// 该方法用于提交db4o的事务
	public void commit() {
		db().commit();
	}

	// 该方法用于回滚db4o的事务
	public void rollback() {
		db().rollback();
	}

	// 该方法用于删除数据库
	public void deleteDatabase() {
		// The container is closed first so the file is no longer held open when it is deleted; the
		// next db() call then creates a new empty database.
		close();
		File databaseFile = new File(db4oDBFullPath(context));
		databaseFile.delete();
	}

	// 该方法用于备份数据库到指定路径
	public void backup(String path) {
		db().ext().backup(path);
	}

	// 该方法帮助用户从备份中恢复数据库
	public void restore(String path) {
		// The current database is removed first, so the renamed backup takes its place at the same
		// path.
		deleteDatabase();
		// 将备份文件改名,恢复数据库
		File recoverFile = new File(path);
		// A backup that could not be renamed, as on another volume, is kept.
		if (recoverFile.renameTo(new File(db4oDBFullPath(context)))) {
			// 重新删除备份文件
			new File(path).delete();
		}
	}

	// 该方法用于保存对象，若集合不为空，则先将数据表中已有的数据删除
	public <K> void saveAllWine(List<K> list) {
		// A null or empty list returns at once, leaving the stored rows as they were rather than
		// wiping them.
		if (list != null && list.size() > 0) {
			// Only the WineTypeList objects that getAllWine finds are deleted, so objects of other
			// classes stored earlier are kept.
			List<K> wines = getAllWine();
			for (K wine : wines) {
				db().delete(wine);
			}
			for (K wine : list) {
				db().store(wine);
			}
			// A single commit covers both the deletes and the stores.
			db().commit();
		}
	}

	// 该方法用于从数据库中获取所有WineTypeList对象
	public <K> List<K> getAllWine() {
		// A blank WineTypeList has only null fields, which db4o treats as wildcards, so every
		// stored WineTypeList matches.
		List<K> results = db().queryByExample(new WineTypeList());
		if (results != null && results.size() > 0) {
			return results;
		}
		// Callers get a new empty list instead of null when nothing is stored.
		return new ArrayList<K>();
	}

	/**
	 * Deletes every stored WineTypeList and commits, even when there was nothing to delete.
	 */
	public <K> void deleteAllWine() {
		List<K> wines = getAllWine();
		for (K wine : wines) {
			db().delete(wine);
		}
		db().commit();
	}
}
