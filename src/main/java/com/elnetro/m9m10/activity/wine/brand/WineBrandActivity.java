/*
 * Shows a paged list of wine brands fetched through NetData, asking for page 0 on creation and for
 * later pages through RunAction. Tapping a brand opens that brand's wine list and marks the row as
 * the only selected one.
 */
package com.elnetro.m9m10.activity.wine.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.WineBrandAdapt;
import com.elnetro.m9m10.data.WineBrandList;
import com.elnetro.m9m10.http.NetData;

public class WineBrandActivity extends ListBaseActivity<WineBrandAdapt, WineBrandList> {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the base class already has this screen's list view id
		// whenever it reads it.
		listviewId=R.id.wine_brand_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_brand);
		TbaseAdapter=new WineBrandAdapt(this, list);
		initListView();
		netData = new NetData(handler);
		netData.runAction_WineBrandList(0);
		initMenu(R.drawable.select_back, false, "", "选择品牌");
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_WineBrandList(pageNum);
	}

	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(WineBrandActivity.this, WineBrandListActivity.class);
		intent.putExtra("winebrand", list.get(position).getWine_brand_id());
		intent.putExtra("winebrandName", list.get(position).getWine_brand_name());
		startActivity(intent);
		// Marks only the tapped row as selected. With position 2 of five items, item 2 is set true
		// and items 0, 1, 3 and 4 false, and then the adapter redraws.
		for (int i = 0; i < list.size(); i++) {
			if(i==position){
				list.get(i).setSelect(true);
				continue;
			}
			list.get(i).setSelect(false);
		}
		TbaseAdapter.notifyDataSetChanged();
	}
}
