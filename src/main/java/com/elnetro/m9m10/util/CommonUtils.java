/*
 * Answers whether the device has a usable network by asking the system connectivity service for
 * the active network.
 */
package com.elnetro.m9m10.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks shared by the screens.
 */
public class CommonUtils {

	/**
	 * True when the device has a connected network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No default network gives null and so false; a network that is still connecting is also
		// false.
		return info != null && info.isConnected();
	}
}
