/*
 * Response that adds a list of WineCommentList entries to BaseResponse, null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WineCommentListResponse extends BaseResponse {
	
	private List<WineCommentList> data;
	
	public List<WineCommentList> getData() {
		return data;
	}
	
	public void setData(List<WineCommentList> data) {
		this.data = data;
	}
}
