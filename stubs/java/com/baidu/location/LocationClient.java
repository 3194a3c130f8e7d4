/*
 * Stand-in for the Baidu location SDK's client, which is not rebuilt here. Its fixes come
 * from Android's location service: a position of the GPS provider is reported as type 61, one of
 * the network provider as 161; when the network provider is on but knows no position, the client
 * reports 167 (the SDK's "the server could not locate"). With neither, it reports nothing until
 * an enabled provider gives a position. Reports reach the listener on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final LocationManager manager;
	private final Handler main = new Handler(Looper.getMainLooper());
	private BDLocationListener listener;
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location fix) {
			report(fix);
		}
	};

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		// A later call replaces the listener here; the Baidu client keeps every registered
		// listener.
		this.listener = listener;
	}

	/** Reports the last known position (or 167) and then each new one until stop. */
	public void start() {
		stop();
		Location fix = null;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (manager.isProviderEnabled(provider)) {
				manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
				if (fix == null) {
					fix = manager.getLastKnownLocation(provider);
				}
			}
		}
		if (fix != null) {
			report(fix);
		} else if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			post(new BDLocation(167, 0, 0));
		}
	}

	public void stop() {
		manager.removeUpdates(updates);
	}

	private void report(Location fix) {
		int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 61 : 161;
		post(new BDLocation(type, fix.getLatitude(), fix.getLongitude()));
	}

	private void post(final BDLocation location) {
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onReceiveLocation(location);
			}
		});
	}
}
