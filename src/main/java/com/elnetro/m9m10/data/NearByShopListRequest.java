/*
 * Asks for one page of shops near a position. The coordinates are text like the page bounds, so
 * the caller formats the numbers and passes empty strings when no position is known.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for shops near a position; empty coordinates mean no position.
 */
public class NearByShopListRequest extends BaseRequest {
	private String latitude;
	private String longitude;
	private String startnum;
	private String endnum;

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
