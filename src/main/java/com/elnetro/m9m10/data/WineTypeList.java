/*
 * Stores one wine type as logo, id and name strings on top of BaseData. DBHelper persists these
 * objects with db4o and reads all of them back by querying with a blank instance.
 */
package com.elnetro.m9m10.data;

public class WineTypeList extends BaseData {

	/**
	 * Every field starts as null, which lets a fresh instance serve as a match-all db4o query
	 * example.
	 */
	private String wine_type_logo;
	private String wine_type_id;
	private String wine_type_name;

	public String getWine_type_logo() {
		return wine_type_logo;
	}

	public void setWine_type_logo(String wine_type_logo) {
		this.wine_type_logo = wine_type_logo;
	}

	public String getWine_type_id() {
		return wine_type_id;
	}

	public void setWine_type_id(String wine_type_id) {
		this.wine_type_id = wine_type_id;
	}

	public String getWine_type_name() {
		return wine_type_name;
	}

	public void setWine_type_name(String wine_type_name) {
		this.wine_type_name = wine_type_name;
	}

}
