/*
 * Holds a wine brand's id, logo and name as Strings, plus a boolean selection mark that defaults
 * to false.
 */
package com.elnetro.m9m10.data;

public class WineBrandList {
	private String wine_brand_id;
	private String wine_brand_logo;
	private String wine_brand_name;
	private boolean isSelect;
	

	/**
	 * The boolean accessors follow the isX/setX pattern, so JavaBeans tools see a property named
	 * select rather than isSelect.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getWine_brand_logo() {
		return wine_brand_logo;
	}

	public void setWine_brand_logo(String wine_brand_logo) {
		this.wine_brand_logo = wine_brand_logo;
	}

	public String getWine_brand_id() {
		return wine_brand_id;
	}

	public void setWine_brand_id(String wine_brand_id) {
		this.wine_brand_id = wine_brand_id;
	}

	public String getWine_brand_name() {
		return wine_brand_name;
	}

	public void setWine_brand_name(String wine_brand_name) {
		this.wine_brand_name = wine_brand_name;
	}

}
