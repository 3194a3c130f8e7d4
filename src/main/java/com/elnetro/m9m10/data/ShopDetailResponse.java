/*
 * Extends BaseResponse with one ShopDetail data object, which is null until set.
 */
package com.elnetro.m9m10.data;

public class ShopDetailResponse extends BaseResponse {
	private ShopDetail data;

	public ShopDetail getData() {
		return data;
	}

	public void setData(ShopDetail data) {
		this.data = data;
	}
}
