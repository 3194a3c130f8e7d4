/*
 * Extends BaseRequest with a user_id and a wine_id, both Strings that are null until set; no
 * validation happens here.
 */
package com.elnetro.m9m10.data;

public class WineCollectRequest extends BaseRequest{
	private String user_id;
	private String wine_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}
}
