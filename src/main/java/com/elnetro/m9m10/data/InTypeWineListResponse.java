/*
 * Extends BaseResponse with a list of RecommendAndInTypeWineList entries, the same element type
 * the recommend and in-brand responses use.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class InTypeWineListResponse extends BaseResponse {
	private List<RecommendAndInTypeWineList> data;

	public List<RecommendAndInTypeWineList> getData() {
		return data;
	}

	public void setData(List<RecommendAndInTypeWineList> data) {
		this.data = data;
	}
}
