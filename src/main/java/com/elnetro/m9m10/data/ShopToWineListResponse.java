/*
 * Extends BaseResponse with a data list of ShopToWineList entries, which stays null until setData
 * stores one.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class ShopToWineListResponse extends BaseResponse {
	private List<ShopToWineList> data;

	public List<ShopToWineList> getData() {
		return data;
	}

	public void setData(List<ShopToWineList> data) {
		this.data = data;
	}
}
