package com.elnetro.m9m10.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.adapt.MainCouponAdapt;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.http.NetData;

/**
 * Lists coupons, filtered by the text in the search box.
 */
public class Main_Coupon extends
		ListBaseActivity<MainCouponAdapt, Coupon> {
	/** The text of the last search, which later pages keep. */
	private String words = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.coupon_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_coupon);
		TbaseAdapter = new MainCouponAdapt(this, list);
		initListView();
		netData = new NetData(handler);
		// The first page loads with an empty filter.
		netData.runAction_CouponList(0,"");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetro.m9m10.activity.ListBaseActivity#RunAction(int)
	 */
	@Override
	protected void RunAction(int pageNum) {
		// Paging keeps the last search's text, even when the box was edited since.
		netData.runAction_CouponList(pageNum, words);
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
		Intent intent = new Intent(this, EventBelongToShopActivity.class);
		intent.putExtra("wine_event_id", list.get(position).getEvent_id());
		startActivity(intent);
	}

	/**
	 * Clears only the box; the list and later pages keep the last search until the next one.
	 */
	public void deleteWords(View view) {
		aq.id(R.id.coupon_search).text("");
	}

	public void searchCoupon(View view) {
		// A new query resets the page counter so paging starts over for it.
		page = 0;
		words = aq.id(R.id.coupon_search).getText().toString();
		netData.runAction_CouponList(page,words);
	}
	@Override
	public void onBackPressed() {
		// Confirming kills the whole process and ends every tab.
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
				Process.killProcess(Process.myPid());
				finish();
			}
		});
		alertDialog.show();
	}
}
