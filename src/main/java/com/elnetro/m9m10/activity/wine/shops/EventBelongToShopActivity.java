/*
 * Lists the shops tied to one wine event, whose id arrives as the "wine_event_id" intent extra.
 * Setup fills the base list fields before calling initListView and loads page 0 through NetData
 * with the base handler. Later pages come through RunAction. A tapped shop opens the event detail
 * with the shop id, shop name and event id.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventDetailActivity;
import com.elnetro.m9m10.adapt.ShopAdapt;
import com.elnetro.m9m10.data.Shop;
import com.elnetro.m9m10.http.NetData;

public class EventBelongToShopActivity extends
		ListBaseActivity<ShopAdapt, Shop> {
	
	/**
	 * Read once in onCreate and reused for every page request and item tap. It is null if the
	 * extra was not supplied.
	 */
	private String wine_event_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wine_event_id = getIntent().getStringExtra("wine_event_id");
		listviewId = R.id.shop_listview;
		setContentView(R.layout.shops);
		
		// 设置适配器
		TbaseAdapter = new ShopAdapt(this, list, 1);
		initListView();

		// 设置顶部菜单
		initMenu(R.drawable.select_back, false, "", "选择商家");

		netData = new NetData(handler);
		netData.runAction_EventBelongToShopList(wine_event_id,0);
		
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_EventBelongToShopList(wine_event_id, pageNum);
	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, WineEventDetailActivity.class);
		intent.putExtra("shopId", list.get(position).getShop_id());
		intent.putExtra("shopName", list.get(position).getShop_name());
		intent.putExtra("eventId", wine_event_id);
		startActivity(intent);
	}

}
