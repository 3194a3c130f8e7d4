/*
 * Wraps the one WineCommentList item that a posted shop comment comes back as.
 */
package com.elnetro.m9m10.data;

public class EventCommentResponse extends BaseResponse {
	private WineCommentList data;

	public WineCommentList getData() {
		return data;
	}

	public void setData(WineCommentList data) {
		this.data = data;
	}
}
