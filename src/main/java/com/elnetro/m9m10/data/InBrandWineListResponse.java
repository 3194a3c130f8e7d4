/*
 * Extends BaseResponse with a list of RecommendAndInTypeWineList entries, not InBrandWineList; the
 * list is null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class InBrandWineListResponse extends BaseResponse {
	private List<RecommendAndInTypeWineList> data;

	public List<RecommendAndInTypeWineList> getData() {
		return data;
	}

	public void setData(List<RecommendAndInTypeWineList> data) {
		this.data = data;
	}
}
