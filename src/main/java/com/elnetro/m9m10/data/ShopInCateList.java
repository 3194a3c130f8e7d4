/*
 * Holds the name, logo and text of one dish for display. cate_id is kept but has no getter.
 */
package com.elnetro.m9m10.data;

/**
 * One dish of a shop that goes with a wine.
 */
public class ShopInCateList {
	private String cate_id;
	private String cate_name;
	private String cate_logo;
	private String cate_introduce;

	public String getCate_name() {
		return cate_name;
	}

	public String getCate_logo() {
		return cate_logo;
	}

	public String getCate_introduce() {
		return cate_introduce;
	}
}
