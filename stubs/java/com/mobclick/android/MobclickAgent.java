/*
 * Stand-in for the Umeng analytics agent: the app reports its screens' pauses and
 * resumes here, and nothing is sent anywhere.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
