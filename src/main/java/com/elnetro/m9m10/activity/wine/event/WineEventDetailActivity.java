/*
 * Shows one shop event, requested by the event and shop ids from the intent, and fills the screen
 * when the result is posted to the handler as message 0. The public View-taking methods act as
 * button handlers that open the shop, download a coupon, share, or comment. Each of those except
 * lookUpShop needs a user id in M9M10Setting.USERID and otherwise shows a login prompt. downCoupon
 * and shareWine first check the network and report its absence through message 11.
 */
package com.elnetro.m9m10.activity.wine.event;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.comment.WineCommentActivity;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.data.EventDetail;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.CommonUtils;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;

@SuppressLint("HandlerLeak")
public class WineEventDetailActivity extends BaseActivity {

	private NetData netData;

	/**
	 * Stays null until message 0 delivers a result; shareWine passes it on as it is.
	 */
	private EventDetail detail;

	private String event_id;

	private String shopId;

	private String shopName;

	private Bitmap defaultBitmap;

	/**
	 * Messages 0 and 3 carry an EventDetail or Coupon from requests made through netData. Messages
	 * 10 and 11 are sent empty from this class to ask for a login or to report no network. Any
	 * other what value shows msg.obj's text as a toast.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 0:
				detail = (EventDetail) msg.obj;
				if (detail != null) {
					// Once the image loads, it is replaced by a copy that ImageUtil scales to the
					// stored screen width before display.
					aq.id(R.id.wine_event_img).image(detail.getEvent_url(), true, true, 0, 0, new BitmapAjaxCallback() {
						@Override
						protected void callback(String url, ImageView iv, Bitmap bitmap, AjaxStatus status) {
							super.callback(url, iv, bitmap, status);
							if (bitmap != null) {
								iv.setImageBitmap(ImageUtil.scaleBitmap(bitmap, M9M10Setting.SCREEN_WIDTH, 0));
							}
						}
					});
					aq.id(R.id.event_time).text("活动时间:" + detail.getEvent_time());
					aq.id(R.id.wine_event_collect_count).text(detail.getComment_count());
					aq.id(R.id.event_detail_guize).text(detail.getEvent_rules());
					aq.id(R.id.event_detail_match).text(detail.getEvent_introduce());
					aq.id(R.id.event_detail_addr).text(detail.getEvent_address());
				}
				break;
			case 3:
				Coupon coupon = (Coupon) msg.obj;
				if (coupon != null) {
					Toast.makeText(getApplicationContext(), "优惠券已保存到“我的优惠券”", Toast.LENGTH_SHORT).show();
				}
				break;
			case 10:
				M9M10Setting.showLoginDialog(WineEventDetailActivity.this, "是否登录");
				break;
			case 11:
				Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		shopId = getIntent().getStringExtra("shopId");
		event_id = getIntent().getStringExtra("eventId");
		shopName = getIntent().getStringExtra("shopName");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_event_detail);
		initMenu(R.drawable.select_back, false, "", "商家活动——" + shopName);
		netData = new NetData(handler);
		// Only the request is made here; the views are filled later, in handler case 0.
		netData.runAction_WineEventDetail(event_id, shopId);
	}

	/**
	 * 查看商家按钮点击事件
	 * 
	 * @param view
	 */
	public void lookUpShop(View view) {
		Intent intent = new Intent(this, ShopDetailActivity.class);
		intent.putExtra("shopId", shopId);
		intent.putExtra("shopName", shopName);
		startActivity(intent);
	}

	/**
	 * 下载优惠券
	 * 
	 * @param view
	 */
	public void downCoupon(View view) {
		// The network is checked first, so an offline user gets message 11 even when not logged
		// in. A logged-in user who is online starts the coupon download, and a non-null Coupon
		// then raises the toast in case 3.
		if (CommonUtils.isNetworkAvailable(this)) {
			if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
				netData.runAction_DownCoupon(M9M10Setting.USERID, event_id, shopId);
			} else {
				handler.sendEmptyMessage(10);
			}
		} else {
			handler.sendEmptyMessage(11);
		}
	}

	/**
	 * 分享美酒
	 * 
	 * @param view
	 */
	public void shareWine(View view) {
		if (CommonUtils.isNetworkAvailable(this)) {
			if (TextUtils.isEmpty(M9M10Setting.USERID)) {
				M9M10Setting.showLoginDialog(this, "请用微博登录,是否登录");
				return;
			}
			// Only login kinds 2 and 3 may share; any other signed-in kind gets a prompt asking
			// for a Weibo login.
			if (M9M10Setting.LOGIN_FLAG == 2 || M9M10Setting.LOGIN_FLAG == 3) {
				M9M10Setting.startShare(this, detail);
			} else {
				M9M10Setting.showLoginDialog(this, "非微博账号，请用微博登录");
			}
		} else {
			handler.sendEmptyMessage(11);
		}
	}

	/**
	 * 评论商家
	 * 
	 * @param view
	 */
	public void commentWine(View view) {
		// There is no network check here. It needs only a user id, then opens the comment screen
		// for this shop with flag 0.
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			Intent intent = new Intent(this, WineCommentActivity.class);
			intent.putExtra("shopId", shopId);
			intent.putExtra("flag", 0);
			intent.putExtra("shopName", shopName);
			startActivity(intent);
		} else {
			handler.sendEmptyMessage(10);
		}
	}
}
