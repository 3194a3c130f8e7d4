/*
 * Extends BaseRequest with a shop_id and a wine_id, both Strings that stay null until their
 * setters run.
 */
package com.elnetro.m9m10.data;

public class ShopInCateListRequest extends BaseRequest{
	private String shop_id;
	private String wine_id;

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}
}
