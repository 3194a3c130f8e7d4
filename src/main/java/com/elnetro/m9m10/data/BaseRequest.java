/*
 * Holds the five fields that go with every request, which setBaseRequest fills in one step from
 * the device and the logged-in state. Subclasses add their own query fields, and nothing else
 * fills these five.
 */
package com.elnetro.m9m10.data;

import android.os.Build;

import com.elnetro.m9m10.util.M9M10Setting;

/**
 * Fields that every request carries beside its own: the device, the OS, the logged-in user as
 * token, and the app version.
 */
public class BaseRequest {
	private String device;
	private String deviceid;
	private String os;
	private String token;
	private String version;

	/**
	 * Fills the common fields from the device and the current settings.
	 */
	public void setBaseRequest() {
		// Values are copied at call time. A request built before login keeps a null token even
		// after M9M10Setting.USERID is set, so call this just before sending.
		device = Build.MODEL;
		deviceid = Build.FINGERPRINT;
		os = "android " + Build.VERSION.RELEASE;
		token = M9M10Setting.USERID;
		// A fixed literal, not read from the installed package.
		version = "1.0";
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
