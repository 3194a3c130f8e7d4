/*
 * Extends BaseResponse with one WineCollect data object, which is null until setData runs.
 */
package com.elnetro.m9m10.data;

public class WineCollectResponse extends BaseResponse {
	private WineCollect data;

	public WineCollect getData() {
		return data;
	}

	public void setData(WineCollect data) {
		this.data = data;
	}
}
