/*
 * Feeds ListBaseActivity with the user's collected wines and adds one message of its own: 3, a
 * cancelled collection, which is taken out of list by collect id. The adapter gets netData, so its
 * cancel request reports to this screen's handler.
 */
package com.elnetro.m9m10.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.MyWineListAdapt;
import com.elnetro.m9m10.data.CancelCollect;
import com.elnetro.m9m10.data.MyCollectList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.M9M10Setting;

/**
 * The logged-in user's collected wines, paged. The adapter opens a wine's detail and cancels a
 * collection; the reply (message 3) takes the wine off the list.
 */
public class MyWineActivity extends ListBaseActivity<MyWineListAdapt, MyCollectList> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.mywine_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywine);
		initMenu(R.drawable.select_back, false, "", "我的美酒");
		netData = new NetData(handler);
		TbaseAdapter = new MyWineListAdapt(this, list, netData);
		initListView();
		RunAction(0);
	}

	@Override
	protected void RunAction(int pageNum) {
		// USERID is read on every call, so each page uses the login that is current then.
		netData.runAction_MyCollectList(M9M10Setting.USERID, pageNum);
	}

	/** Rows handle their own taps. */
	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
	}

	@Override
	protected void dispatchOtherMessage(Message msg) {
		if (msg.what == 3) {
			String collectId = ((CancelCollect) msg.obj).getCollect_id();
			// Stops at the first match. An id that is not in the list leaves it unchanged, and the
			// adapter still refreshes.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getCollect_id().equals(collectId)) {
					list.remove(i);
					break;
				}
			}
			TbaseAdapter.notifyDataSetChanged();
		}
	}
}
