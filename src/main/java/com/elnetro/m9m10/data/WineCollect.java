/*
 * Exposes only the collected wine's id; the other two fields have no getter.
 */
package com.elnetro.m9m10.data;

/**
 * Result of collecting a wine for a user.
 */
public class WineCollect {
	private String collect_id;
	private String wine_id;
	private String user_id;

	public String getWine_id() {
		return wine_id;
	}
}
