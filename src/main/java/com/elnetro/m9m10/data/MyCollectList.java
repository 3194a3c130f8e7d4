/*
 * Describes one collected wine as the list screen needs it: its entry id, the wine id, both names
 * and the logo. All are text and read only.
 */
package com.elnetro.m9m10.data;

/**
 * One wine in a user's collection.
 */
public class MyCollectList {
	/**
	 * Identifies the collection entry itself; wine_id identifies the wine.
	 */
	private String collect_id;
	private String wine_id;
	private String wine_name;
	private String wine_enname;
	private String wine_logo;

	public String getCollect_id() {
		return collect_id;
	}

	public String getWine_id() {
		return wine_id;
	}

	public String getWine_name() {
		return wine_name;
	}

	public String getWine_enname() {
		return wine_enname;
	}

	public String getWine_logo() {
		return wine_logo;
	}
}
