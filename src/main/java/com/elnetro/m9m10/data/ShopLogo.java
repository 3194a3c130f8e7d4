/*
 * Wraps one shop image value. It is Serializable with a fixed version id, so it can be serialized
 * together with the detail that lists it.
 */
package com.elnetro.m9m10.data;

import java.io.Serializable;

/**
 * Holder for one shop image value, listed inside ShopDetail.
 */
public class ShopLogo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String shop_logo;

	public String getShop_logo() {
		return shop_logo;
	}
}
