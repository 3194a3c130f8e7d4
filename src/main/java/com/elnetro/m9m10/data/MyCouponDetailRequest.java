/*
 * Names one coupon of one user by their two ids; either id stays null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Query for one downloaded coupon of a user.
 */
public class MyCouponDetailRequest extends BaseRequest {
	private String user_id;
	private String coupon_id;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}
}
