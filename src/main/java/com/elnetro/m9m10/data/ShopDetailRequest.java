/*
 * Names the one shop whose detail is wanted.
 */
package com.elnetro.m9m10.data;

/**
 * Query for one shop's detail.
 */
public class ShopDetailRequest extends BaseRequest {
	private String shop_id;

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
}
