/*
 * Response that wraps one WineDetail as its data, null until set.
 */
package com.elnetro.m9m10.data;

public class WineDetailResponse extends BaseResponse {

	private WineDetail data;

	public WineDetail getData() {
		return data;
	}

	public void setData(WineDetail data) {
		this.data = data;
	}
	
}
