/*
 * Carries the author, the shop and the comment text. The content goes as given, with no length or
 * empty check here.
 */
package com.elnetro.m9m10.data;

/**
 * A user's comment on a shop.
 */
public class EventCommentRequest extends BaseRequest {
	private String user_id;
	private String shop_id;
	private String content;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
