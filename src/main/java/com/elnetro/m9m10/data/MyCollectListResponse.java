/*
 * Extends BaseResponse with a data list of MyCollectList items; the list is null until set.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class MyCollectListResponse extends BaseResponse {
	private List<MyCollectList> data;

	public List<MyCollectList> getData() {
		return data;
	}

	public void setData(List<MyCollectList> data) {
		this.data = data;
	}
}
