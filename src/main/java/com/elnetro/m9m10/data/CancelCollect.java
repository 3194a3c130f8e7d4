/*
 * Only collect_id can be read back; wine_id has no getter.
 */
package com.elnetro.m9m10.data;

/**
 * Result of removing a wine from a user's collection.
 */
public class CancelCollect {
	private String collect_id;
	private String wine_id;

	public String getCollect_id() {
		return collect_id;
	}
}
