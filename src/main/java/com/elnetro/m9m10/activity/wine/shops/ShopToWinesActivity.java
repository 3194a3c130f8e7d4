/*
 * Shows the wines of one shop in a single unpaged list and, when one is tapped, opens
 * MatchFoodActivity for it. onCreate wires a WinesAdapt over an empty list and requests the shop's
 * wine list from NetData. The handler field receives the reply and puts the new list into both
 * this activity and the adapter. The click listener reads the lists field, so it sees whatever
 * list the handler last stored.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.callback.BitmapAjaxCallback;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.MatchFoodActivity;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.http.NetData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ShopToWinesActivity extends BaseActivity {

	private String shopId;
	private List<ShopWineIdList> lists;
	private WinesAdapt adapt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		shopId = intent.getStringExtra("shopId");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_allwine);

		lists = new ArrayList<ShopWineIdList>();
		adapt = new WinesAdapt(this, lists);
		initMenu(R.drawable.select_back, false, "", "选择美酒");

		ListView listView = (ListView) findViewById(R.id.wine_allwine_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ShopToWinesActivity.this,
						MatchFoodActivity.class);
				// The extras carry the whole wine entry, the shop id and a 1-based position, so
				// tapping the first row sends 1.
				intent.putExtra("wine", (Serializable) lists.get(position));
				intent.putExtra("shopId", shopId);
				intent.putExtra("position", position + 1);
				startActivity(intent);
			}
		});
		listView.setAdapter(adapt);

		// NetData is given this activity's handler, so its reply is processed in dispatchMessage
		// below.
		NetData netData = new NetData(handler);
		netData.runAction_ShopWineIdList(shopId);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Same cache cleanup as in ShopToAllWinesActivity: each logo URL is looked up with width 0,
	 * and any bitmap found is recycled.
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

	/**
	 * Created as a field initializer, so it already exists when onCreate passes it to NetData. It
	 * uses the looper of the thread that builds the activity. Overriding dispatchMessage means
	 * every message is handled here rather than in handleMessage.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// The progress bar is hidden for every message, whatever its what code.
			aq.id(R.id.progressBar1).gone();
			switch (msg.what) {
			case 0:
				// A what of 0 carries the wine list. The field is replaced first, so later clicks
				// index the same list the adapter shows. A null payload skips the adapter update
				// and leaves the previous rows on screen.
				lists = (List<ShopWineIdList>) msg.obj;
				if (lists != null) {
					adapt.setList(lists);
					adapt.notifyDataSetChanged();
				}
				break;
			}

		};
	};

}
