/*
 * Extends BaseResponse with one PraiseWine data object, which is null until set.
 */
package com.elnetro.m9m10.data;

public class PraiseWineResponse extends BaseResponse {
	private PraiseWine data;

	public PraiseWine getData() {
		return data;
	}

	public void setData(PraiseWine data) {
		this.data = data;
	}
}
