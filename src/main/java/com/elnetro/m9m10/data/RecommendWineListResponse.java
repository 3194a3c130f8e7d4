/*
 * Extends BaseResponse with a list of RecommendAndInTypeWineList entries rather than
 * RecommendWineList; the list is null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class RecommendWineListResponse extends BaseResponse {
	private List<RecommendAndInTypeWineList> data;

	public List<RecommendAndInTypeWineList> getData() {
		return data;
	}

	public void setData(List<RecommendAndInTypeWineList> data) {
		this.data = data;
	}
}
