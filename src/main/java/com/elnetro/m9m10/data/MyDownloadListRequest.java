/*
 * Asks for one page of the coupons that the user user_id has downloaded. Every field is text and
 * stays null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for a user's downloaded coupons.
 */
public class MyDownloadListRequest extends BaseRequest {
	private String user_id;
	private String startnum;
	private String endnum;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
