/*
 * Lets the user pick a wine type from a paged list and reopens the wine tab screen for that type.
 * onCreate reads the current type id, tab index and list type from the intent, builds the adapter
 * and asks NetData for page 0; RunAction fetches the later pages into the shared list. Tapping the
 * type that is already shown just closes this screen. Any other choice starts WineTypeTabActivity
 * with the same tab and type.
 */
package com.elnetro.m9m10.activity.wine.recommendandtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.AllWineListAdapt;
import com.elnetro.m9m10.data.WineTypeList;
import com.elnetro.m9m10.http.NetData;

public class ChooseWineTypeActivity extends
		ListBaseActivity<AllWineListAdapt, WineTypeList> {

	/**
	 * Type id the tab screen currently shows; null when no specific type is selected.
	 */
	private String wineTypeId;
	/**
	 * Tab index to restore on the reopened tab screen; defaults to 0.
	 */
	private int currentTab;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		listviewId = R.id.wine_allwine_list;
		wineTypeId = this.getIntent().getStringExtra("wineTypeId");
		currentTab = this.getIntent().getIntExtra("currentTab", 0);
		// Unlike the item activity, which defaults to 0, a missing "type" extra defaults to 1
		// here.
		type = this.getIntent().getIntExtra("type", 1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_allwine);

		TbaseAdapter = new AllWineListAdapt(this, list, wineTypeId);

		initListView();
		initMenu(R.drawable.select_back, true, "全选", "全部美酒");
		netData = new NetData(handler);
		netData.runAction_WineTypeList(0);
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_WineTypeList(pageNum);

	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		// Two cases close without navigating: both ids are null, or the tapped id equals the
		// current one. For example, current "5" and tapped "5" finishes, while tapped "7" opens
		// the tabs for "7".
		if (wineTypeId == null && list.get(position).getWine_type_id() == null) {

			finish();
		} else if (list.get(position).getWine_type_id() != null
				&& list.get(position).getWine_type_id()
						.equals(wineTypeId)) {

			finish();
		} else {
			Intent intent = new Intent(this, WineTypeTabActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("wineTypeId", list.get(position).getWine_type_id());
			intent.putExtra("currentTab", currentTab);
			System.out.println("currentTab:" + currentTab);
			// CLEAR_TOP removes the activities stacked above an existing WineTypeTabActivity, this
			// chooser included, so the tab screen comes back with the new extras.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	}

	@Override
	protected void onChoosed() {
		// With no type id, the choose action does nothing.
		if (wineTypeId == null) {

		} else {
			// No wineTypeId extra is added here, so the tab screen opens with a null type id.
			Intent intent = new Intent(this, WineTypeTabActivity.class);

			intent.putExtra("type", type);

			intent.putExtra("currentTab", currentTab);
			System.out.println("currentTab:" + currentTab);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
}
