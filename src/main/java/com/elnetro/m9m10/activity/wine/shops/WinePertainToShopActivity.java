/*
 * Lists the shops that carry one wine, page by page through ListBaseActivity, and hands off to
 * ShopDetailActivity when one is picked. The wine id from the intent drives the first request for
 * page 0 and every later page that RunAction fetches.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.ShopAdapt;
import com.elnetro.m9m10.data.Shop;
import com.elnetro.m9m10.http.NetData;

public class WinePertainToShopActivity extends
		ListBaseActivity<ShopAdapt, Shop> {

	private String wineId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent in = getIntent();
		wineId = in.getStringExtra("wineId");

		// Set after super.onCreate here, but before initListView is called.
		listviewId = R.id.shop_listview;
		setContentView(R.layout.shops);

		TbaseAdapter = new ShopAdapt(WinePertainToShopActivity.this, list, 1);

		initListView();
		initMenu(R.drawable.select_back, false, "", "选择商家");

		netData = new NetData(handler);
		netData.runAction_WinePertainToShopList(wineId, 0);

	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_WinePertainToShopList(wineId, pageNum);
	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(WinePertainToShopActivity.this,
				ShopDetailActivity.class);
		intent.putExtra("shopId", list.get(position).getShop_id());
		intent.putExtra("shopName", list.get(position).getShop_name());
		startActivity(intent);
		// Finishing removes this shop picker from the back stack, so pressing back from the shop
		// detail screen skips it.
		finish();
	}

}
