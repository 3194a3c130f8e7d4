/*
 * Wraps a location client so that one call starts positioning and the first result lands in a
 * shared static field. After that the client stops itself.
 */
package com.elnetro.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Gets the device's position; the first fix after BDLocationStart is kept in location and the
 * client stops.
 */
public class MyBDLocationHandle {
	/**
	 * Null until the first fix arrives; volatile so a write by the listener is seen by threads
	 * reading this field.
	 */
	public static volatile BDLocation location;
	private LocationClient client;

	public MyBDLocationHandle(Context context) {
		client = new LocationClient(context);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation result) {
				location = result;
				// Stops after one result, so a later fix needs another call to BDLocationStart.
				client.stop();
			}
		});
	}

	public void BDLocationStart() {
		client.start();
	}
}
