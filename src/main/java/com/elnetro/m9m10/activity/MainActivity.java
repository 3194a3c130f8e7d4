/*
 * Hosts four tab screens in a TabHost and switches between them with four checkboxes that act as a
 * single-choice group. onCreate stores the screen size and the saved user's fields in static
 * M9M10Setting fields, which the other screens read. It then wires the checkboxes and adds the
 * tabs in the index order that onClick passes to setCurrentTab. The activity registers with
 * ActivityStackManager on create and is popped on destroy, after which the process ends.
 */
package com.elnetro.m9m10.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TabHost;

import com.elnetro.m9m10.ActivityStackManager;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.User;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;
import com.mobclick.android.MobclickAgent;

public class MainActivity extends TabActivity implements OnClickListener {
	private TabHost tabHost;
	private CheckBox checkBox0;
	private CheckBox checkBox1;
	private CheckBox checkBox2;
	private CheckBox checkBox3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with popActivity in onDestroy, so the stack holds this activity only while it is
		// alive.
		ActivityStackManager.getInstance().pushActivity(this);
		setContentView(R.layout.main);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Screen size in pixels goes into static settings, so code without a Display can read it.
		M9M10Setting.SCREEN_HEIGHT = windowManager.getDefaultDisplay()
				.getHeight();
		M9M10Setting.SCREEN_WIDTH = windowManager.getDefaultDisplay()
				.getWidth();
		// The user saved at the last login is logged in again.
		User user = TokenStore.getUserInfo(this);
		// When TokenStore returns no user, the static user fields are left as they were.
		if (user != null) {
			M9M10Setting.USERID = user.getUserid();
			M9M10Setting.USERNICK = user.getNickname();
			M9M10Setting.USERICON = user.getUserpic();
			M9M10Setting.LOGIN_FLAG = user.getUsersource();
		}
		// Must follow setContentView, or findViewById returns null for the checkboxes.
		init();
		// Create an Intent to launch an Activity for each tab
		Intent intent_goodwine = new Intent(this, Main_HomePage.class);
		Intent intent_myposition = new Intent(this, Main_Arround.class);
		Intent intent_discount = new Intent(this, Main_Coupon.class);
		Intent intent_favorite = new Intent(this, Main_More.class);
		// Initialize a TabSpec for each tab and add it to the TabHost
		tabHost = getTabHost();
		// Tabs get indices 0 to 3 in the order added, and checkbox N selects tab N in onClick.
		// Changing the order here remaps every checkbox.
		tabHost.addTab(tabHost.newTabSpec("tab_goodwine").setIndicator("美酒")
				.setContent(intent_goodwine));
		tabHost.addTab(tabHost.newTabSpec("tab_myposition").setIndicator("我的位置")
				.setContent(intent_myposition));
		tabHost.addTab(tabHost.newTabSpec("tab_discount").setIndicator("优惠劵")
				.setContent(intent_discount));
		tabHost.addTab(tabHost.newTabSpec("tab_favorite").setIndicator("收藏")
				.setContent(intent_favorite));
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStackManager.getInstance().popActivity(this);
		// Killing the process also drops every static setting and any running worker thread.
		Process.killProcess(Process.myPid());
	}

	private void init() {
		checkBox0 = (CheckBox) findViewById(R.id.checkbox0);
		checkBox1 = (CheckBox) findViewById(R.id.checkbox1);
		checkBox2 = (CheckBox) findViewById(R.id.checkbox2);
		checkBox3 = (CheckBox) findViewById(R.id.checkbox3);
		checkBox3.setOnClickListener(this);
		checkBox0.setOnClickListener(this);
		checkBox1.setOnClickListener(this);
		checkBox2.setOnClickListener(this);
		// Tab 0 is shown first, so its box starts unclickable and can't be unchecked by a tap.
		checkBox0.setClickable(false);
	}

	@Override
	public void onClick(View v) {
		// A case acts only when the tapped box is now checked. It locks that box against
		// unchecking, clears and unlocks the other three, and switches the tab. For example,
		// tapping checkbox2 leaves boxes 0, 1 and 3 unchecked and clickable and shows tab 2.
		switch (v.getId()) {
		case R.id.checkbox0:
			if (checkBox0.isChecked()) {
				checkBox0.setClickable(false);
				checkBox1.setChecked(false);
				checkBox1.setClickable(true);
				checkBox2.setChecked(false);
				checkBox2.setClickable(true);
				checkBox3.setChecked(false);
				checkBox3.setClickable(true);
				tabHost.setCurrentTab(0);
			}
			break;
		case R.id.checkbox1:
			if (checkBox1.isChecked()) {
				checkBox1.setClickable(false);
				checkBox0.setChecked(false);
				checkBox0.setClickable(true);
				checkBox2.setChecked(false);
				checkBox2.setClickable(true);
				checkBox3.setChecked(false);
				checkBox3.setClickable(true);
				tabHost.setCurrentTab(1);
			}
			break;
		case R.id.checkbox2:
			if (checkBox2.isChecked()) {
				checkBox2.setClickable(false);
				checkBox0.setChecked(false);
				checkBox0.setClickable(true);
				checkBox1.setChecked(false);
				checkBox1.setClickable(true);
				checkBox3.setChecked(false);
				checkBox3.setClickable(true);
				tabHost.setCurrentTab(2);
			}
			break;
		case R.id.checkbox3:
			// Same steps as the other cases in a different order, which gives the same final
			// state.
			if (checkBox3.isChecked()) {
				checkBox2.setChecked(false);
				checkBox2.setClickable(true);
				checkBox0.setChecked(false);
				checkBox0.setClickable(true);
				checkBox1.setChecked(false);
				checkBox1.setClickable(true);
				checkBox3.setClickable(false);
				tabHost.setCurrentTab(3);
			}
			break;
		}
	}
}
