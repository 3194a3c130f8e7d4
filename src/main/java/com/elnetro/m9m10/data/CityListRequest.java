/*
 * Asks for a page of cities by startnum and endnum, or for one city by its name. A field that is
 * never set stays null.
 */
package com.elnetro.m9m10.data;

/**
 * Query for cities: a page, or one named city.
 */
public class CityListRequest extends BaseRequest {
	private String startnum;
	private String endnum;
	private String city;

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
