/*
 * Holds one wine listed for a shop: the wine's id, two names, a logo and a price, plus a shop_id,
 * all Strings that are null until set.
 */
package com.elnetro.m9m10.data;

public class ShopToWineList {
	private String wine_id;
	private String wine_name;
	private String wine_enname;
	private String wine_logo;
	private String wine_price;
	/**
	 * shop_id links the entry to a shop, but nothing here checks that it matches any Shop or
	 * ShopDetail.
	 */
	private String shop_id;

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

	public String getWine_name() {
		return wine_name;
	}

	public void setWine_name(String wine_name) {
		this.wine_name = wine_name;
	}

	public String getWine_enname() {
		return wine_enname;
	}

	public void setWine_enname(String wine_enname) {
		this.wine_enname = wine_enname;
	}

	public String getWine_logo() {
		return wine_logo;
	}

	public void setWine_logo(String wine_logo) {
		this.wine_logo = wine_logo;
	}

	public String getWine_price() {
		return wine_price;
	}

	public void setWine_price(String wine_price) {
		this.wine_price = wine_price;
	}

	
	
}
