/*
 * Wraps the list of Shop items that carry a wine; data stays null when the reply has none.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WinePertainToShopListResponse extends BaseResponse {
	private List<Shop> data;

	public List<Shop> getData() {
		return data;
	}

	public void setData(List<Shop> data) {
		this.data = data;
	}
}
