/*
 * Extends BaseResponse with a data list of ShopWineIdList items, which is left null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class ShopWineIdListResponse extends BaseResponse {
	private List<ShopWineIdList> data;

	public List<ShopWineIdList> getData() {
		return data;
	}

	public void setData(List<ShopWineIdList> data) {
		this.data = data;
	}
}
