/*
 * Holds a shop summary with an id, a name, an address, a distance, cuisines and a logo, each a
 * String left null until set. It shares the id, name, address and cuisines fields with ShopDetail,
 * but only this class has distance.
 */
package com.elnetro.m9m10.data;

public class Shop {
	private String shop_id;
	private String shop_name;
	private String shop_addr;
	/**
	 * The distance is stored as text with no unit fixed here, so comparing two shops by distance
	 * needs parsing first.
	 */
	private String distance;
	private String shop_cuisines;
	private String shop_logo;
	
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getShop_addr() {
		return shop_addr;
	}

	public void setShop_addr(String shop_addr) {
		this.shop_addr = shop_addr;
	}

	public String getShop_cuisines() {
		return shop_cuisines;
	}

	public void setShop_cuisines(String shop_cuisines) {
		this.shop_cuisines = shop_cuisines;
	}

	public String getShop_logo() {
		return shop_logo;
	}

	public void setShop_logo(String shop_logo) {
		this.shop_logo = shop_logo;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	

}
