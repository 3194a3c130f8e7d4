/*
 * Keeps the app-wide state in static fields: the screen size, and the logged-in user's id,
 * nickname, icon and login kind. The helpers read this state only indirectly. showLoginDialog
 * sends the user to the login screen, and the three startShare overloads build a share text from a
 * detail object. All three pass that text to one private method that opens the share screen. Every
 * field starts at 0 or null until something assigns it, so code reading them before login or
 * measurement sees those defaults.
 */
package com.elnetro.m9m10.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.activity.share.UpdateStatusActivity;
import com.elnetro.m9m10.data.EventDetail;
import com.elnetro.m9m10.data.ShopDetail;
import com.elnetro.m9m10.data.WineDetail;

/**
 * The app's shared state: the screen size that MainActivity measures and the logged-in user.
 * LOGIN_FLAG tells how the user logged in: 0 nobody, 1 an account of the app, 2 Sina weibo, 3
 * Tencent weibo.
 */
public class M9M10Setting {
	/**
	 * Stays 0 until measured, which ImageUtil.scaleBitmap treats as unknown and skips scaling.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	/**
	 * Null until a login sets it; BaseRequest copies it as the request token.
	 */
	public static String USERID;
	public static String USERNICK;
	public static String USERICON;
	/**
	 * Defaults to 0, meaning nobody is logged in.
	 */
	public static int LOGIN_FLAG;

	/**
	 * Asks whether to log in; confirming opens the login screen.
	 */
	public static void showLoginDialog(final Activity activity, String message) {
		// The title and both button labels are fixed Chinese text, and the icon is the launcher
		// icon.
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("提示");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setMessage(message);
		// The negative button only closes the dialog, which AlertDialog buttons do on their own.
		alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Opens the login screen over this activity; the activity itself stays open.
		alertDialog.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
		});
		alertDialog.show();
	}

	/**
	 * Opens the weibo share screen with a text about the wine.
	 */
	public static void startShare(Activity activity, WineDetail detail) {
		// A null detail shares an empty text. A null field inside a detail appears as the word
		// "null", as Java string joining does.
		share(activity, detail == null ? "" : "推荐美酒【" + detail.getWine_name() + "】" + detail.getWine_introduce());
	}

	/**
	 * Opens the weibo share screen with a text about the shop.
	 */
	public static void startShare(Activity activity, ShopDetail detail) {
		share(activity, detail == null ? "" : "推荐商家【" + detail.getShop_name() + "】地址：" + detail.getShop_addr());
	}

	/**
	 * Opens the weibo share screen with a text about the event.
	 */
	public static void startShare(Activity activity, EventDetail detail) {
		share(activity, detail == null ? "" : "美酒活动【" + detail.getEvent_name() + "】" + detail.getEvent_time()
				+ " " + detail.getEvent_address());
	}

	private static void share(Activity activity, String content) {
		Intent intent = new Intent(activity, UpdateStatusActivity.class);
		// The text goes under the key "content", which the share screen has to read.
		intent.putExtra("content", content);
		activity.startActivity(intent);
	}
}
