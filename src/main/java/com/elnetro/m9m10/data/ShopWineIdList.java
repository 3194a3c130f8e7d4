/*
 * Holds one wine of a shop with its food text. It is Serializable with a fixed serialVersionUID so
 * it can be put into an Intent extra and read on the next screen. Only getters are shown, so its
 * values come from the parsed reply.
 */
package com.elnetro.m9m10.data;

import java.io.Serializable;

/**
 * One wine of a shop with the food it goes with; passed between screens as an extra.
 */
public class ShopWineIdList implements Serializable {
	private static final long serialVersionUID = 1L;

	private String wine_id;
	private String wine_name;
	private String wine_logo;
	private String wine_food;

	public String getWine_id() {
		return wine_id;
	}

	public String getWine_name() {
		return wine_name;
	}

	public String getWine_logo() {
		return wine_logo;
	}

	public String getWine_food() {
		return wine_food;
	}
}
