/*
 * Extends BaseResponse with a data list whose element type is WineCommentList; the list is null
 * until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class EventCommentListResponse extends BaseResponse {
	private List<WineCommentList> data;

	public List<WineCommentList> getData() {
		return data;
	}

	public void setData(List<WineCommentList> data) {
		this.data = data;
	}
}
