/*
 * Combines a page range with search text, all as Strings. Unset fields stay null, so leaving
 * search unset sends no filter value.
 */
package com.elnetro.m9m10.data;

/**
 * Paged coupon query filtered by the search text.
 */
public class CouponListRequest extends BaseRequest {
	private String startnum;
	private String endnum;
	private String search;

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}

	public void setSearch(String search) {
		this.search = search;
	}
}
