/*
 * Stand-in for the Umeng weibo service (sign-in and sharing), which is not rebuilt here.
 * Sina sign-in completes with the account that the setting "m9m10.sina.account" gives, as
 * "uid|nickname|avatar url" (a system property); with none set it fails. Sharing sends nothing
 * anywhere: it keeps each text in the list sent, where a run can read it.
 */
package com.umeng.api.sns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class UMSnsService {
	/** The texts shared in this run, as "SINA: text". */
	public static final List<String> sent = new ArrayList<String>();

	/** The weibo services that the app can share to. */
	public enum SHARE_TO {
		SINA, TENC, RENR
	}

	/** Hears how a sign-in ended: the account's uid, screen_name and profile_image_url, or an error. */
	public interface OauthCallbackListener {
		void onComplete(Bundle value, SHARE_TO platform);

		void onError(UMSNSException e, SHARE_TO platform);
	}

	public static class UMSNSException extends Exception {
		public UMSNSException(String message) {
			super(message);
		}
	}

	/** Signs in to Sina weibo with the account of the setting. */
	public static void oauthSina(Activity activity, OauthCallbackListener listener) {
		String[] account = System.getProperty("m9m10.sina.account", "").split("\\|", -1);
		if (account.length != 3 || account[0].isEmpty()) {
			listener.onError(new UMSNSException("授权失败"), SHARE_TO.SINA);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", account[0]);
		value.putString("screen_name", account[1]);
		value.putString("profile_image_url", account[2]);
		listener.onComplete(value, SHARE_TO.SINA);
	}

	/** Shares the text to the weibo service; true when it went. */
	public static boolean update(Context context, SHARE_TO to, String content) {
		sent.add(to + ": " + content);
		return true;
	}
}
