/*
 * Shows the signed-in user and entries to account, city, about and feedback screens. Being signed
 * in means only that the static M9M10Setting.USERID is non-empty. onResume redraws the name and
 * avatar from the static fields, and account screens show a login dialog when no user is signed
 * in. AddShop empties those fields and saves the empty values through TokenStore, which
 * MainActivity reads back on its next start.
 */
package com.elnetro.m9m10.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.about.AboutActivity;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.activity.account.MyCouponActivity;
import com.elnetro.m9m10.activity.account.MyWineActivity;
import com.elnetro.m9m10.activity.city.CityActivity;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;

public class Main_More extends BaseActivity {
	private Bitmap defaultBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_more);
		// Loaded once and reused as the preset image whenever the avatar is drawn.
		defaultBitmap = ImageUtil.getImage(this, R.drawable.userdefaulticon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no user, nothing is redrawn, so the views keep what the layout or AddShop last set.
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			aq.id(R.id.choose).visible();
			aq.id(R.id.user_name).text(M9M10Setting.USERNICK);
			// AQuery arguments, in order: URL, memory cache, file cache, target width 0, fallback
			// resource, preset bitmap and fade-in animation.
			aq.id(R.id.user_icon).image(
					M9M10Setting.USERICON,
					true,
					true,
					0,
					R.drawable.userdefaulticon,
					defaultBitmap, AQuery.FADE_IN);

		}
	}

	public void myWine(View view) {
		// Each account screen is reached only with a non-empty USERID; otherwise a login dialog is
		// shown.
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			startActivity(new Intent(this, MyWineActivity.class));
		} else {
			M9M10Setting.showLoginDialog(this, "是否登录");
		}
	}

	public void myCoupon(View view) {
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			startActivity(new Intent(this, MyCouponActivity.class));
		} else {
			M9M10Setting.showLoginDialog(this, "是否登录");
		}
	}

	public void aboutUs(View view) {
		startActivity(new Intent(this, AboutActivity.class));
	}

	public void feedback(View view) {
		Uri uri = Uri.parse("http://www.shop.example/report.aspx");
		// Opens the page in whichever app handles ACTION_VIEW for the URI.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}

	public void myCity(View view) {
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			startActivity(new Intent(this, CityActivity.class));
		} else {
			M9M10Setting.showLoginDialog(this, "是否登录");
		}
	}

	public void AddShop(View view) {
		aq.id(R.id.choose).invisible();
		// The fields are emptied before the save, so TokenStore stores the empty values.
		M9M10Setting.LOGIN_FLAG = 0;
		M9M10Setting.USERID = "";
		M9M10Setting.USERNICK = "";
		M9M10Setting.USERICON = "";
		TokenStore.saveUserInfo(this, M9M10Setting.USERID,
				M9M10Setting.USERNICK, M9M10Setting.USERICON,
				M9M10Setting.LOGIN_FLAG);
		aq.id(R.id.user_name).text("账户名称");
		// Redraws the avatar from the emptied URL, with the default bitmap as preset.
		aq.id(R.id.user_icon).image(
				M9M10Setting.USERICON,
				true,
				true,
				0,
				R.drawable.userdefaulticon,
				defaultBitmap, AQuery.FADE_IN);
		Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
	}

	public void managerUser(View view) {
		// Opens login whether or not a user is already signed in.
		startActivity(new Intent(this, LoginActivity.class));
	}

	@Override
	public void onBackPressed() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("提示");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setMessage("确定退出食全酒美？");
		alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		alertDialog.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Ends the whole app, not just this tab.
				Process.killProcess(Process.myPid());
				finish();
			}
		});
		alertDialog.show();
	}
}
