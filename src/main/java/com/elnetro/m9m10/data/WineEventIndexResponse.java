/*
 * Response that adds a list of WineEventList entries to BaseResponse, null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WineEventIndexResponse extends BaseResponse {
	
	private List<WineEventList> data;
	
	public List<WineEventList> getData() {
		return data;
	}

	public void setData(List<WineEventList> data) {
		this.data = data;
	}
}
