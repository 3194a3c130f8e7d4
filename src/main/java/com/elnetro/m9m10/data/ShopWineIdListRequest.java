/*
 * Names the shop whose matched wines are wanted.
 */
package com.elnetro.m9m10.data;

/**
 * Query for the wines that a shop matches with food.
 */
public class ShopWineIdListRequest extends BaseRequest {
	private String shop_id;

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
}
