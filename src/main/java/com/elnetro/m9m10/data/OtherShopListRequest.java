/*
 * Asks for one page of the shops other than shop_id. Every field is text and stays null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for the shops other than one.
 */
public class OtherShopListRequest extends BaseRequest {
	private String shop_id;
	private String startnum;
	private String endnum;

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
