/*
 * Fetches one coupon of the current user on create and fills the detail layout when the reply
 * arrives on the handler; any other reply code is shown as a toast.
 */
package com.elnetro.m9m10.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.M9M10Setting;

/**
 * One of the user's downloaded coupons (extra "couponId"): title, content, download code, dates
 * and picture.
 */
@SuppressLint("HandlerLeak")
public class MyCouponDetail extends BaseActivity {

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 0) {
				Toast.makeText(MyCouponDetail.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
				return;
			}
			Coupon coupon = (Coupon) msg.obj;
			aq.id(R.id.coupon_title).text(coupon.getEvent_title());
			aq.id(R.id.coupon_content).text(coupon.getCoupon_content());
			aq.id(R.id.coupon_detail_code).text("下载码：" + coupon.getDownload_code());
			aq.id(R.id.coupon_time).text("有效期：" + coupon.getStartdate() + " 至 " + coupon.getEnddate());
			// AQuery loads the URL with memory and file caching and no target width, shows
			// default_logo if loading fails, and fades the image in.
			aq.id(R.id.coupon_logo).image(coupon.getCoupon_url(), true, true, 0, R.drawable.default_logo, null,
					AQuery.FADE_IN);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupondetail);
		initMenu(R.drawable.select_back, false, "", "优惠券详情");
		// The NetData is not kept in a field; only its handler gets the reply. A missing couponId
		// extra sends null.
		new NetData(handler).runAction_MyCouponDetail(M9M10Setting.USERID, getIntent().getStringExtra("couponId"));
	}
}
