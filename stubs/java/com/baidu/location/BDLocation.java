/*
 * Stand-in for the Baidu location SDK's fix, which is not rebuilt here.
 */
package com.baidu.location;

/**
 * Unlike the Baidu SDK's BDLocation, which has a public no-argument constructor, setters and many
 * more fields, this stub holds only a type and coordinates, set once by a package-private
 * constructor.
 */
public class BDLocation {
	private int locType;
	private double latitude;
	private double longitude;

	BDLocation(int locType, double latitude, double longitude) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
