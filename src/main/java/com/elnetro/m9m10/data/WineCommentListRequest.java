/*
 * Asks for one page of comments on the wine wine_id. Every field is text and stays null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for the comments on a wine.
 */
public class WineCommentListRequest extends BaseRequest {
	private String wine_id;
	private String startnum;
	private String endnum;

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
