/*
 * Shows one tab's wine list, fetched page by page through NetData for a given type, type id and
 * sort flag. onCreate reads these three values from the intent and requests page 0. RunAction
 * repeats the same request with later page numbers, so the sort stays fixed for the life of the
 * tab. Tapping a wine opens its detail screen with the wine's id and name.
 */
package com.elnetro.m9m10.activity.wine.recommendandtype;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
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

@SuppressLint("HandlerLeak")
public class WineTypeTabItemActivity  extends
		ListBaseActivity<WineRecommendListAdapt, RecommendAndInTypeWineList> {
	/**
	 * Sort order chosen by the hosting tab, 0 to 3; it is sent unchanged with every page request.
	 */
	private int sortflag;
	private int type;
	private String wineTypeId;

	public void setListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate, so the fields are filled before anything the
		// base class runs during creation.
		Intent intent = getIntent();
		sortflag = intent.getIntExtra("sortflag", 0);

		// A missing "type" defaults to 0 here, while the other two screens default to 1.
		type = intent.getIntExtra("type", 0);
		wineTypeId = intent.getStringExtra("wineTypeId");

		listviewId = R.id.wine_recommend_list;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wine_recommendandtype_tab_item);

		TbaseAdapter = new WineRecommendListAdapt(this, list, type);

		initListView();
		netData = new NetData(handler);
		// The first load asks for page 0, and RunAction supplies the later page numbers.
		netData.runAction_RecommendAndTypeWine(type, wineTypeId, 0, sortflag);
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_RecommendAndTypeWine(type, wineTypeId, pageNum,
				sortflag);

	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, WineDetailActivity.class);
		intent.putExtra("wineId", list.get(position).getWine_id());
		intent.putExtra("wineName", list.get(position).getWine_name());
		startActivity(intent);

	}

	@Override
	protected void onChoosed() {
		Intent intent = new Intent(this, ChooseWineTypeActivity.class);
		intent.putExtra("wineTypeId", wineTypeId);
		// Opens the chooser with request code 1, passing only the type id, without a tab or type.
		startActivityForResult(intent, 1);
	}

	class ChooseBoradCast  extends BroadcastReceiver{
		static final String ACTION_DEFAULT = "action_default";
		@Override
		public void onReceive(Context context, Intent intent) {
			// Matches only broadcasts whose action is "action_default".
			if(ACTION_DEFAULT.equals(intent.getAction())){
				
			}
		}
	}
}
