/*
 * Request that adds one wine_id to BaseRequest, null until set.
 */
package com.elnetro.m9m10.data;

public class WineDetailRequest extends BaseRequest {

	private String wine_id;

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}
}
