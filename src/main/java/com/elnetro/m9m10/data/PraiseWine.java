/*
 * Holds a wine id, its praise count and a flag, all Strings that are null until set; the accessors
 * store and return them unchanged.
 */
package com.elnetro.m9m10.data;

public class PraiseWine {
	private String wine_id;
	private String praise_count;
	private String flag;

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}

	public String getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
