/*
 * Holds the full record of one shop: names, introduction, features, hours, phone, address, bus and
 * parking notes, area, purpose, metro, coordinates, cuisines, wine and a list of logos. Every
 * field is a String except shop_logos. It implements Serializable, so a whole instance can be
 * written with Java object streams. Accessors store and return references directly, with no
 * copying or checks.
 */
package com.elnetro.m9m10.data;

import java.io.Serializable;
import java.util.List;

public class ShopDetail implements Serializable{

	/**
	 * Fixed serialization version; changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String shop_id;
	private String shop_name;
	private String shop_enname;
	private String shop_introduction;
	private String shop_characteristic;
	private String shop_businesstime;
	private String shop_telephone;
	private String shop_addr;
	private String shop_bus;
	private String shop_park;
	private String shop_area;
	private String shop_purpose;
	private String shop_metro;
	/**
	 * Longitude and latitude are kept as text, so nothing here parses them or checks the valid
	 * ranges of -180 to 180 and -90 to 90.
	 */
	private String shop_long;
	private String shop_lat;
	private String shop_cuisines;
	private String shop_wine;
	/**
	 * Serializing a ShopDetail succeeds only if this list and each ShopLogo in it are
	 * serializable; otherwise writeObject throws NotSerializableException.
	 */
	private List<ShopLogo> shop_logos;
	
	public String getShop_wine() {
		return shop_wine;
	}

	public void setShop_wine(String shop_wine) {
		this.shop_wine = shop_wine;
	}

	public List<ShopLogo> getShop_logos() {
		return shop_logos;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getShop_logos.
	 */
	public void setShop_logos(List<ShopLogo> shop_logos) {
		this.shop_logos = shop_logos;
	}

	public String getShop_cuisines() {
		return shop_cuisines;
	}

	public void setShop_cuisines(String shop_cuisines) {
		this.shop_cuisines = shop_cuisines;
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

	public String getShop_enname() {
		return shop_enname;
	}

	public void setShop_enname(String shop_enname) {
		this.shop_enname = shop_enname;
	}

	public String getShop_introduction() {
		return shop_introduction;
	}

	public void setShop_introduction(String shop_introduction) {
		this.shop_introduction = shop_introduction;
	}

	public String getShop_characteristic() {
		return shop_characteristic;
	}

	public void setShop_characteristic(String shop_characteristic) {
		this.shop_characteristic = shop_characteristic;
	}

	public String getShop_businesstime() {
		return shop_businesstime;
	}

	public void setShop_businesstime(String shop_businesstime) {
		this.shop_businesstime = shop_businesstime;
	}

	public String getShop_telephone() {
		return shop_telephone;
	}

	public void setShop_telephone(String shop_telephone) {
		this.shop_telephone = shop_telephone;
	}

	public String getShop_addr() {
		return shop_addr;
	}

	public void setShop_addr(String shop_addr) {
		this.shop_addr = shop_addr;
	}

	public String getShop_bus() {
		return shop_bus;
	}

	public void setShop_bus(String shop_bus) {
		this.shop_bus = shop_bus;
	}

	public String getShop_park() {
		return shop_park;
	}

	public void setShop_park(String shop_park) {
		this.shop_park = shop_park;
	}

	public String getShop_area() {
		return shop_area;
	}

	public void setShop_area(String shop_area) {
		this.shop_area = shop_area;
	}

	public String getShop_purpose() {
		return shop_purpose;
	}

	public void setShop_purpose(String shop_purpose) {
		this.shop_purpose = shop_purpose;
	}

	public String getShop_metro() {
		return shop_metro;
	}

	public void setShop_metro(String shop_metro) {
		this.shop_metro = shop_metro;
	}

	public String getShop_long() {
		return shop_long;
	}

	public void setShop_long(String shop_long) {
		this.shop_long = shop_long;
	}

	public String getShop_lat() {
		return shop_lat;
	}

	public void setShop_lat(String shop_lat) {
		this.shop_lat = shop_lat;
	}

}
