/*
 * Asks for one page of the wines of the brand wine_brand_id. The bounds and the id are text, and
 * each stays null until set.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for the wines of one brand.
 */
public class InBrandWineListRequest extends BaseRequest {
	private String wine_brand_id;
	private String startnum;
	private String endnum;

	public void setWine_brand_id(String wine_brand_id) {
		this.wine_brand_id = wine_brand_id;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
