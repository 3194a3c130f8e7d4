/*
 * Names a coupon by user, event and coupon id, all as text. The three setters are the only way in,
 * and an unset id stays null.
 */
package com.elnetro.m9m10.data;

/**
 * Removes one downloaded coupon of a user.
 */
public class DeleteMyCouponRequest extends BaseRequest {
	private String user_id;
	private String event_id;
	private String coupon_id;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}
}
