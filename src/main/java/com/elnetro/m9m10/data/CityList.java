/*
 * Holds a city's id and name as two Strings; both stay null until their setters store values.
 */
package com.elnetro.m9m10.data;

public class CityList {
	private String citi_id;
	private String city_name;

	public String getCiti_id() {
		return citi_id;
	}

	public void setCiti_id(String citi_id) {
		this.citi_id = citi_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	
	
}
