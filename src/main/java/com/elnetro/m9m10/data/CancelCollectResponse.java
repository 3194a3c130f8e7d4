/*
 * Extends BaseResponse with one CancelCollect data object, which is null until setData runs.
 */
package com.elnetro.m9m10.data;

public class CancelCollectResponse extends BaseResponse {
	private CancelCollect data;

	public CancelCollect getData() {
		return data;
	}

	public void setData(CancelCollect data) {
		this.data = data;
	}
}
