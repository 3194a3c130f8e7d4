/*
 * Lists the wines of one brand. The brand's id and name arrive as the "winebrand" and
 * "winebrandName" extras that WineBrandActivity sets. Page 0 is requested on creation and later
 * pages through RunAction, both for the same brandId. Tapping a wine opens its detail screen.
 */
package com.elnetro.m9m10.activity.wine.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.adapt.WineRecommendListAdapt;
import com.elnetro.m9m10.data.RecommendAndInTypeWineList;
import com.elnetro.m9m10.http.NetData;

public class WineBrandListActivity extends ListBaseActivity<WineRecommendListAdapt, RecommendAndInTypeWineList> {
	/**
	 * Set once in onCreate and never changed, so every page request asks for the same brand.
	 */
	private String brandId;
	private String winebrandName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		brandId = intent.getStringExtra("winebrand");
		winebrandName = intent.getStringExtra("winebrandName");
		listviewId = R.id.wine_brandlist_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_brandlist);
		TbaseAdapter = new WineRecommendListAdapt(this, list, 2);
		initListView();
		initMenu(R.drawable.select_back, false, "", "品牌美酒——" + winebrandName);
		netData = new NetData(handler);
		netData.runAction_InBrandWineList(brandId, 0);

		// The back control just finishes this activity.
		aq.id(R.id.back).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void RunAction(int page) {
		netData.runAction_InBrandWineList(brandId, page);
	}

	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
		// Passes the tapped wine's id and name as "wineId" and "wineName" for WineDetailActivity.
		Intent intent = new Intent(WineBrandListActivity.this, WineDetailActivity.class);
		intent.putExtra("wineId", list.get(position).getWine_id());
		intent.putExtra("wineName", list.get(position).getWine_name());
		startActivity(intent);
	}
}
