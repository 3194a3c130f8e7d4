/*
 * Holds the single logo string of one entry in a WineDetail's wine_logos list.
 */
package com.elnetro.m9m10.data;

public class WineLogo {

	private String wine_logo;

	public String getWine_logo() {
		return wine_logo;
	}

	public void setWine_logo(String wine_logo) {
		this.wine_logo = wine_logo;
	}
}
