/*
 * Wraps a list of CityList items; data stays null when the reply carries none.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class CityListResponse extends BaseResponse {
	private List<CityList> data;

	public List<CityList> getData() {
		return data;
	}

	public void setData(List<CityList> data) {
		this.data = data;
	}
}
