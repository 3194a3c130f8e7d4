/*
 * Extends BaseRequest with a single wine_id String, which is null until setWine_id stores one.
 */
package com.elnetro.m9m10.data;

public class PraiseWineRequest extends BaseRequest{
	private String wine_id;

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}
}
