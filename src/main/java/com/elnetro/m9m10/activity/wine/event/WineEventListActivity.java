/*
 * Lists wine events in pages, optionally for one shop and optionally filtered by wine type. flag
 * comes from the intent (1 when absent) and is sent with every request; only value 1 passes true
 * to initMenu. Choosing a type in AllWineActivity clears the list and reloads from page 0 with
 * that type, which later pages keep.
 */
package com.elnetro.m9m10.activity.wine.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.activity.wine.AllWineActivity;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.adapt.WineEventListAdapt;
import com.elnetro.m9m10.data.WineEventList;
import com.elnetro.m9m10.http.NetData;

import java.util.ArrayList;

public class WineEventListActivity extends ListBaseActivity<WineEventListAdapt, WineEventList> {
	private String shop_id;

	private int flag = 1;

	/**
	 * Sent as null until a type is picked, then reused by every later RunAction call.
	 */
	private String wine_type_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.wineEventList;
		shop_id = getIntent().getStringExtra("shopId");
		flag = getIntent().getIntExtra("flag", 1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_event);
		TbaseAdapter = new WineEventListAdapt(this, list);
		initListView();
		if (flag == 1) {
			initMenu(R.drawable.select_back, true, "筛选", "美酒活动");
		} else {
			initMenu(R.drawable.select_back, false, "筛选", "美酒活动");
		}

		netData = new NetData(handler);
		netData.runAction_WineEventList(flag, shop_id, 0, wine_type_id);
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_WineEventList(flag, shop_id, pageNum, wine_type_id);
	}

	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(WineEventListActivity.this, EventBelongToShopActivity.class);
		intent.putExtra("wine_event_id", list.get(position).getWine_event_id());
		startActivity(intent);
	}

	@Override
	protected void onChoosed() {
		super.onChoosed();
		Intent intent = new Intent(this, AllWineActivity.class);
		intent.putExtra("flag", 1);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Resets paging and gives the adapter a fresh empty list, so old rows vanish
				// before the filtered page 0 arrives. The list and the adapter must share this new
				// instance, or later pages would fill a list the adapter no longer shows.
				page = 0;
				list = new ArrayList<WineEventList>();
				TbaseAdapter.setList(list);
				TbaseAdapter.notifyDataSetChanged();
				wine_type_id = data.getStringExtra("wineTypeId");
				netData.runAction_WineEventList(flag, shop_id, 0, wine_type_id);
				break;
			default:
				break;
			}
		}
	}

}
