/*
 * Wraps a list of Coupon items; data stays null when the reply has none.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class CouponListResponse extends BaseResponse {
	private List<Coupon> data;

	public List<Coupon> getData() {
		return data;
	}

	public void setData(List<Coupon> data) {
		this.data = data;
	}
}
