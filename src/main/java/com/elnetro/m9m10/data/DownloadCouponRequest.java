/*
 * Names the user, the shop and the event whose coupon is downloaded, all as text. An id that is
 * never set stays null.
 */
package com.elnetro.m9m10.data;

/**
 * Downloads the coupon of an event in a shop for a user.
 */
public class DownloadCouponRequest extends BaseRequest {
	private String user_id;
	private String shop_id;
	private String event_id;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}
}
