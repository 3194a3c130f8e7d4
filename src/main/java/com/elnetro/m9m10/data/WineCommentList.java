/*
 * Holds one comment for display: the author's nickname and logo, the date, the text and a shop
 * name. All are read only, and comment_date stays text as sent.
 */
package com.elnetro.m9m10.data;

/**
 * One comment on a wine or a shop.
 */
public class WineCommentList {
	private String comment_id;
	private String comment_nickname;
	private String comment_userlogo;
	private String comment_date;
	private String comment_content;
	private String shop_name;

	public String getComment_nickname() {
		return comment_nickname;
	}

	public String getComment_userlogo() {
		return comment_userlogo;
	}

	public String getComment_date() {
		return comment_date;
	}

	public String getComment_content() {
		return comment_content;
	}

	public String getShop_name() {
		return shop_name;
	}
}
