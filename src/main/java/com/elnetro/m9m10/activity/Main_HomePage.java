/*
 * Home tab that lists wine events in pages, with its own list setup. On scroll it marks one row in
 * the adapter relative to the first visible row, and it requests the next page when the end is
 * near. Buttons open the event and recommendation screens. wineAll opens a PopView whose choices
 * come back through the shared handler as messages 3 and 4, which dispatchOtherMessage turns into
 * screen launches.
 */
package com.elnetro.m9m10.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.AllWineActivity;
import com.elnetro.m9m10.activity.wine.brand.WineBrandActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventListActivity;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.adapt.WineEventListAdapt;
import com.elnetro.m9m10.data.WineEventList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.widget.PopView;

public class Main_HomePage extends
		ListBaseActivity<WineEventListAdapt, WineEventList> {
	/**
	 * First visible row that the adapter mark was last set for. It starts at -1, so the first
	 * scroll with visible rows always sets a mark.
	 */
	int positionFlag = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.main_homepage_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_homepage);
		TbaseAdapter = new WineEventListAdapt(this, list);
		initListView();
		netData = new NetData(handler);
		netData.runAction_WineEventIndex(0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetro.m9m10.activity.ListBaseActivity#initListView()
	 */
	@Override
	protected void initListView() {
		// Replaces the base list setup with one that also marks rows on scroll.
		listView = aq.id(listviewId).getListView();
		aq.id(listviewId).adapter(TbaseAdapter)
				.scrolled(new OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
						if (visibleItemCount != 0) {
							// Acts only when the first visible row changes, so a scroll within the
							// same row doesn't redraw. ReSet clears old marks, then the row two
							// below the top is marked: top row 5 marks row 7.
							if (positionFlag != firstVisibleItem) {
								TbaseAdapter.ReSet();
								TbaseAdapter.PutTrue(firstVisibleItem + 2);
								TbaseAdapter.notifyDataSetChanged();
								positionFlag = firstVisibleItem;
							}
						}
						// Load the next page when a full page is shown and the end is near
						if (pageSize == 10 && totalItemCount >= 10
								&& totalItemCount - (firstVisibleItem + visibleItemCount) < 2) {
							// For example, with pageSize 10, totalItemCount 20, first 15 and
							// visible 4, the gap is 20 - 19 = 1 < 2, so message 25 is sent.
							// Clearing isCanUpdateData stops repeat scroll callbacks from sending
							// it again until the flag is set true again.
							if (isCanUpdateData) {
								isCanUpdateData = false;
								handler.sendEmptyMessage(25);
							}
						}
					}
				});
		aq.id(listviewId).itemClicked(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ItemClicked(parent, view, position, id);
			}
		});
		aq.id(R.id.setting).clicked(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no network the button opens wireless settings; otherwise it reloads the
				// list.
				if (isNoInter) {
					Intent intent = new Intent(
							android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					startActivityForResult(intent, 0);
				} else {
					refresh();
				}
			}
		});
	}

	public void wineEvent(View view) {
		Intent intent = new Intent(this, WineEventListActivity.class);
		startActivity(intent);
	}

	public void wineRecommend(View view) {
		Intent intent = new Intent(this, WineTypeTabActivity.class);
		startActivity(intent);
	}

	public void wineAll(View view) {
		// The popup hangs from the menu view and reports choices to this activity's handler. The
		// arrow turns to show_up while it is open.
		new PopView(this, aq.id(R.id.main_homepage_menu).getView())
				.showHomePagePop(handler);
		aq.id(R.id.popview).image(R.drawable.show_up);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnetro.m9m10.activity.ListBaseActivity#RunAction(int)
	 */
	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_WineEventIndex(pageNum);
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
		intent.putExtra("wine_event_id", list.get(position).getWine_event_id());
		startActivity(intent);
	}

	@Override
	protected void dispatchOtherMessage(final Message msg) {
		super.dispatchOtherMessage(msg);
		// Resets the arrow for every message that reaches this method, not only popup choices.
		aq.id(R.id.popview).image(R.drawable.show_down);
		switch (msg.what) {
		case 3:
			startActivity(new Intent(this, AllWineActivity.class));
			break;
		case 4:
			startActivity(new Intent(this, WineBrandActivity.class));
			break;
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
