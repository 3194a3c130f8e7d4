/*
 * Extends BaseResponse with a data list of ShopInCateList items, which stays null until setData
 * stores one.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class ShopInCateListResponse extends BaseResponse {
	private List<ShopInCateList> data;

	public List<ShopInCateList> getData() {
		return data;
	}

	public void setData(List<ShopInCateList> data) {
		this.data = data;
	}
}
