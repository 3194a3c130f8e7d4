/*
 * Asks for one page of events filtered by wine type or by shop. Set the filter wanted; the other
 * stays null, since nothing here clears or checks it.
 */
package com.elnetro.m9m10.data;

/**
 * Paged event query, by wine type or by shop.
 */
public class WineEventListRequest extends BaseRequest {
	private String wine_type_id;
	private String shop_id;
	private String startnum;
	private String endnum;

	public void setWine_type_id(String wine_type_id) {
		this.wine_type_id = wine_type_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
