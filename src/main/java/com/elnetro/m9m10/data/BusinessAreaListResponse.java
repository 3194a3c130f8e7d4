/*
 * Extends BaseResponse with a data list of BusinessArea items, which stays null until setData
 * stores one.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class BusinessAreaListResponse extends BaseResponse {
	private List<BusinessArea> data;

	public List<BusinessArea> getData() {
		return data;
	}

	public void setData(List<BusinessArea> data) {
		this.data = data;
	}
	
	
}
