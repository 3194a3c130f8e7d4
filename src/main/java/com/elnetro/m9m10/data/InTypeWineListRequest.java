/*
 * Extends BaseRequest with paging bounds, three sort selectors and a wine type id, all Strings
 * that stay null until set.
 */
package com.elnetro.m9m10.data;

public class InTypeWineListRequest extends BaseRequest {
	/**
	 * system_default, popularity and price are independent fields, so nothing here stops several
	 * of them being set at once.
	 */
	private String system_default;
	private String popularity;
	private String price;
	/**
	 * startnum and endnum are text, so no check here parses them or keeps startnum at or below
	 * endnum.
	 */
	private String startnum;
	private String endnum;
	private String wine_type_id;
	

	public String getSystem_default() {
		return system_default;
	}

	public void setSystem_default(String system_default) {
		this.system_default = system_default;
	}

	public String getPopularity() {
		return popularity;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStartnum() {
		return startnum;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public String getEndnum() {
		return endnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}

	public String getWine_type_id() {
		return wine_type_id;
	}

	public void setWine_type_id(String wine_type_id) {
		this.wine_type_id = wine_type_id;
	}

}
