/*
 * Wraps one Coupon; data is null when the reply carries none.
 */
package com.elnetro.m9m10.data;

public class CouponResponse extends BaseResponse {
	private Coupon data;

	public Coupon getData() {
		return data;
	}

	public void setData(Coupon data) {
		this.data = data;
	}
}
