/*
 * Exposes only the area's name; the id has no getter.
 */
package com.elnetro.m9m10.data;

/**
 * One business area of a city.
 */
public class BusinessArea {
	private String business_id;
	private String business_name;

	public String getBusiness_name() {
		return business_name;
	}
}
