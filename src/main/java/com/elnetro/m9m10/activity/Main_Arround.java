/*
 * Lists shops near the device's location, paged through ListBaseActivity. The location is the
 * static MyBDLocationHandle.location. If it is already set, the first page is requested at once.
 * If not, locating starts and a worker thread polls for it, posting handler message 3 on success
 * or 4 after ten failed checks. dispatchOtherMessage turns 3 into a first-page request and 4 into
 * a retry panel, and refresh runs the same path again.
 */
package com.elnetro.m9m10.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.adapt.ShopAdapt;
import com.elnetro.m9m10.data.Shop;
import com.elnetro.m9m10.http.NetData;

public class Main_Arround extends
		ListBaseActivity<ShopAdapt, Shop> {
	private MyBDLocationHandle handle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate and initListView, since initListView looks the list up by
		// this id.
		listviewId = R.id.arround_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_arround);
		TbaseAdapter = new ShopAdapt(this, list,0);
		initListView();
		netData = new NetData(handler);
		handle = new MyBDLocationHandle(getApplicationContext());
		// netData must already exist here, because both branches lead to a request through it.
		initPosiont();
	}
	private void initPosiont() {
		if (MyBDLocationHandle.location != null) {
			netData.runAction_NearByShopList(MyBDLocationHandle.location, 0);
		} else {
			handle.BDLocationStart();
			// Poll for a location fix for up to 10 seconds
			new Thread() {
				public void run() {
					Looper.prepare();
					int i = 0;
					// Checks once a second, at most 10 times, so about ten seconds. Message 3 is
					// handled on the handler's thread, not on this one.
					while (i < 10) {
						if (MyBDLocationHandle.location == null) {
							i++;
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						} else {
							handler.sendEmptyMessage(3);
							break;
						}
					}
					if (MyBDLocationHandle.location == null) {
						handler.sendEmptyMessage(4);
					}
					// The queue quits first, so loop() returns and the thread ends.
					Looper.myLooper().quit();
					Looper.loop();
				};
			}.start();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetro.m9m10.activity.ListBaseActivity#RunAction(int)
	 */
	@Override
	protected void RunAction(int pageNum) {
		// Each page reads the static location at the time of the call.
		netData.runAction_NearByShopList(MyBDLocationHandle.location, pageNum);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetro.m9m10.activity.ListBaseActivity#ItemClicked(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent(this, ShopDetailActivity.class);
		// ShopDetailActivity receives the row's id and name under these two keys.
		intent.putExtra("shopId", list.get(position).getShop_id());
		intent.putExtra("shopName", list.get(position).getShop_name());
		startActivity(intent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elnetro.m9m10.activity.ListBaseActivity#refresh()
	 */
	@Override
	protected void refresh() {
		// Shows progress and hides the retry panel before locating again.
		aq.id(R.id.progressBar1).visible();
		aq.id(R.id.layout_setting).gone();
		initPosiont();
	}

	@Override
	protected void dispatchOtherMessage(Message msg) {
		super.dispatchOtherMessage(msg);
		if (msg.what == 3) {
			netData.runAction_NearByShopList(MyBDLocationHandle.location, 0);
		}
		if (msg.what == 4) {
			// Replaces the progress bar with the retry panel, whose button leads back to refresh.
			aq.id(R.id.progressBar1).gone();
			aq.id(R.id.layout_setting).visible();
			aq.id(R.id.setting).text("重新获取");
			aq.id(R.id.tip_text).text("获取地理位置失败");
			Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
		}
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
