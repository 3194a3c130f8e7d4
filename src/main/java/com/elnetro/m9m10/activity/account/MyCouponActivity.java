/*
 * Feeds ListBaseActivity with the user's coupon pages and adds one message of its own: 3, a
 * deleted coupon, which is taken out of list by id. The adapter gets netData, so its delete
 * request reports to this screen's handler.
 */
package com.elnetro.m9m10.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.MyCouponListAdapt;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.M9M10Setting;

/**
 * The logged-in user's downloaded coupons, paged, in the my-wines list layout. The adapter opens
 * a coupon's detail and deletes a coupon; the reply (message 3) takes it off the list.
 */
public class MyCouponActivity extends ListBaseActivity<MyCouponListAdapt, Coupon> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.mywine_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywine);
		initMenu(R.drawable.select_back, false, "", "我的优惠券");
		netData = new NetData(handler);
		TbaseAdapter = new MyCouponListAdapt(this, this, list, netData);
		initListView();
		RunAction(0);
	}

	@Override
	protected void RunAction(int pageNum) {
		// USERID is read on every call, so each page uses the login that is current then.
		netData.runAction_MyCouponList(M9M10Setting.USERID, pageNum);
	}

	/** Rows handle their own taps. */
	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
	}

	@Override
	protected void dispatchOtherMessage(Message msg) {
		if (msg.what == 3) {
			String couponId = ((Coupon) msg.obj).getCoupon_id();
			// Stops at the first match. An id that is not in the list leaves it unchanged, and the
			// adapter still refreshes.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getCoupon_id().equals(couponId)) {
					list.remove(i);
					break;
				}
			}
			TbaseAdapter.notifyDataSetChanged();
		}
	}
}
