/*
 * Extends BaseResponse with a data list of WineBrandList items, which stays null until setData
 * stores one.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WineBrandListResponse extends BaseResponse {
	private List<WineBrandList> data;

	public List<WineBrandList> getData() {
		return data;
	}

	public void setData(List<WineBrandList> data) {
		this.data = data;
	}
}
