/*
 * Extends BaseRequest with a paging range, three sort fields and a wine type, all Strings left
 * null until set.
 */
package com.elnetro.m9m10.data;

public class RecommendWineListRequest extends BaseRequest {
	/**
	 * startnum and endnum travel as text, and no check here parses them or keeps the range
	 * ordered.
	 */
	private String startnum;
	
	private String endnum;
	private String system_default;
	private String popularity;
	private String price;
	/**
	 * Named wine_type here, while InTypeWineListRequest uses wine_type_id for its type field.
	 */
	private String wine_type;
	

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

	public String getWine_type() {
		return wine_type;
	}

	public void setWine_type(String wine_type) {
		this.wine_type = wine_type;
	}

}
