package com.elnetro.location;

import android.content.Context;

import com.baidu.location.BDLocation;

/**
 * Gets the device's position; the last fix is kept in location.
 */
public class MyBDLocationHandle {
	public static BDLocation location;

	public MyBDLocationHandle(Context context) {
	}

	public void BDLocationStart() {
	}
}
