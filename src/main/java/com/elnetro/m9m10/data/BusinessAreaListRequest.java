/*
 * Adds only a page range to the common fields; both bounds are text and stay null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for business areas.
 */
public class BusinessAreaListRequest extends BaseRequest {
	private String startnum;
	private String endnum;

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
