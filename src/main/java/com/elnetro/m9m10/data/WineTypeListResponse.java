/*
 * Response that adds a list of WineTypeList entries to BaseResponse, null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WineTypeListResponse extends BaseResponse {
	
	private List<WineTypeList> data;

	public List<WineTypeList> getData() {
		return data;
	}

	public void setData(List<WineTypeList> data) {
		this.data = data;
	}

}
