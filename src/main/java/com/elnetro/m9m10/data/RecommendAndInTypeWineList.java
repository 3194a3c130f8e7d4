/*
 * Holds one wine list entry with an id, two names, a logo, a price, a collect count, a praise
 * count and a discount, all as Strings that start null. It combines the fields of
 * RecommendWineList and InTypeWineList, and it is the element type of the recommend, in-type and
 * in-brand list responses.
 */
package com.elnetro.m9m10.data;

public class RecommendAndInTypeWineList {
	private String wine_id;
	private String wine_name;
	private String wine_enname;
	private String wine_logo;
	private String wine_price;
	/**
	 * The collect and praise counts are separate text fields, and nothing here keeps them numeric
	 * or non-negative.
	 */
	private String collect_count;
	private String praise_count;
	private String discount;
	

	public String getPraise_count() {
		return praise_count;
	}

	public void setPraise_count(String praise_count) {
		this.praise_count = praise_count;
	}

	public String getWine_id() {
		return wine_id;
	}

	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}

	public String getWine_name() {
		return wine_name;
	}

	public void setWine_name(String wine_name) {
		this.wine_name = wine_name;
	}

	public String getWine_enname() {
		return wine_enname;
	}

	public void setWine_enname(String wine_enname) {
		this.wine_enname = wine_enname;
	}

	public String getWine_logo() {
		return wine_logo;
	}

	public void setWine_logo(String wine_logo) {
		this.wine_logo = wine_logo;
	}

	public String getWine_price() {
		return wine_price;
	}

	public void setWine_price(String wine_price) {
		this.wine_price = wine_price;
	}

	public String getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
