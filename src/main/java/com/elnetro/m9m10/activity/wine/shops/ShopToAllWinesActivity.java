/*
 * Lists every wine of one shop, page by page through ListBaseActivity, and opens a wine's detail
 * screen when a row is tapped. onCreate takes the shop id from the intent, names the list view,
 * builds the adapter over the inherited list and asks NetData for page 0. Later pages are fetched
 * through RunAction with the same shop id, and replies go to the inherited handler that NetData is
 * built with.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.androidquery.callback.BitmapAjaxCallback;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.adapt.ShopToAllWineListAdapt;
import com.elnetro.m9m10.data.ShopToWineList;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.http.NetData;

import java.util.List;

public class ShopToAllWinesActivity extends
		ListBaseActivity<ShopToAllWineListAdapt, ShopToWineList> {

	private String shopId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		shopId = intent.getStringExtra("shopId");

		listviewId = R.id.wine_allwine_list;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_allwine);
		TbaseAdapter = new ShopToAllWineListAdapt(ShopToAllWinesActivity.this,
				list);

		// Called only after the list view id and the adapter above are assigned.
		initListView();

		initMenu(R.drawable.select_back, false, "", "所有美酒");

		netData = new NetData(handler);
		netData.runAction_ShopToWineList(shopId, 0);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Recycles the memory-cached bitmap of each item's logo, looked up by logo URL with target
	 * width 0, the same width WinesAdapt requests. Items with nothing cached are skipped. Any view
	 * still drawing one of these bitmaps must be gone first, because a recycled bitmap can no
	 * longer be drawn.
	 */
	public void clear(List<ShopWineIdList> lists) {
		for (int i = 0; i < lists.size(); i++) {
			Bitmap cachedLogo = BitmapAjaxCallback.getMemoryCached(lists.get(i)
					.getWine_logo(), 0);
			if (cachedLogo != null) {
				cachedLogo.recycle();
			}
		}
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_ShopToWineList(shopId, pageNum);
	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, WineDetailActivity.class);
		// position indexes the inherited list directly, so rows must map one to one onto list
		// entries.
		intent.putExtra("wineId", list.get(position).getWine_id());
		intent.putExtra("wineName", list.get(position).getWine_name());
		startActivity(intent);
	}

}
