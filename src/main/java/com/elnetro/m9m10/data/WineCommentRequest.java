/*
 * Request that adds user, wine and comment text fields to BaseRequest, with no checks on them.
 */
package com.elnetro.m9m10.data;

public class WineCommentRequest extends BaseRequest {

	/**
	 * All three fields start as null, so a caller must set each one before sending.
	 */
	private String user_id;
	private String wine_id;
	private String content;
	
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
}
