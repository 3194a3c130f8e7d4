/*
 * Shows one shop's details: the shop id and display name come in as intent extras, and onCreate
 * sends a single NetData request whose result comes back to the handler. When message 0 carries a
 * ShopDetail, the handler swaps the logo list into the ViewFlow adapter and attaches the circle
 * indicator. It then inflates one shop_introduce_item row per non-empty field into either the
 * basic-info layout or the location layout. The public methods taking a View toggle the extra
 * panel, start related screens from the loaded shopDetail, or share it. getHtml and spannedAppend
 * build icon-prefixed text as Spanned values.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.elnetro.location.MyBaiduMapActivity;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.event.WineEventListActivity;
import com.elnetro.m9m10.data.ShopDetail;
import com.elnetro.m9m10.data.ShopLogo;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.CommonUtils;
import com.elnetro.m9m10.util.M9M10Setting;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * 商家详情
 * 
 */
@SuppressLint("HandlerLeak")
public class ShopDetailActivity extends BaseActivity {
	private String shopId;
	private ShopDetail shopDetail;
	private LinearLayout layout_basemsg, layout_locationmsg;
	/**
	 * Tracks whether the extra-info panel is shown; it is set true once details load, then flipped
	 * by showShopDetail.
	 */
	public boolean isShow = false;
	private ImageAdapt adapter;
	private ViewFlow viewFlow;
	private CircleFlowIndicator indic;
	/**
	 * Starts empty for the adapter and is replaced by the shop's logo list when details arrive.
	 */
	List<ShopLogo> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate; getIntent is already valid at this point.
		// shopName only titles the top menu, because the detail has not loaded yet.
		shopId = getIntent().getStringExtra("shopId");
		String shopName = getIntent().getStringExtra("shopName");
		System.out.println("shopId:" + shopId);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_detail);
		layout_basemsg = (LinearLayout) findViewById(R.id.shop_detail_base_msg);
		layout_locationmsg = (LinearLayout) findViewById(R.id.shop_detail_location_msg);
		list = new ArrayList<ShopLogo>();
		adapter = new ImageAdapt(this, list);
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		// The adapter is attached while empty; the logos arrive later through setList in the
		// handler.
		viewFlow.setAdapter(adapter, 0);
		indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
			@Override
			public void onSwitched(View view, int position) {
			}
		});
		// 设置顶部菜单
		initMenu(R.drawable.select_back, false, "", shopName);
		// A single request is sent; its outcome is delivered to the handler below.
		new NetData(handler).runAction_ShopDetail(shopId);

	}

	protected Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 0:
				shopDetail = (ShopDetail) msg.obj;
				// A null payload leaves the screen unchanged and isShow false.
				if (shopDetail != null) {

					list = shopDetail.getShop_logos();
					adapter.setList(list);
					adapter.notifyDataSetChanged();
					// The indicator is attached only after the adapter has been given the logos.
					viewFlow.setFlowIndicator(indic);
					indic.refreshDrawableState();
					indic.setVisibility(View.VISIBLE);
					aq.id(R.id.shop_detail_test_intro).text(
							shopDetail.getShop_introduction());
					// These three are reused for each row. Every non-empty field gets a freshly
					// inflated row, while null or empty fields are skipped because
					// TextUtils.isEmpty covers both. Rows are appended in this fixed order and are
					// never removed.
					View view = null;
					TextView content = null;
					ImageView image = null;
					// 特色
					if (!TextUtils.isEmpty(shopDetail
							.getShop_characteristic())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						content.setText(shopDetail.getShop_characteristic());
						image.setImageResource(R.drawable.color_characteristic);
						layout_basemsg.addView(view);

					} // 营业时间
					if (!TextUtils.isEmpty(shopDetail.getShop_businesstime())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						content.setText(shopDetail.getShop_businesstime());
						image.setImageResource(R.drawable.color_businesstime);
						layout_basemsg.addView(view);

					}// 酒水
					if (!TextUtils.isEmpty(shopDetail.getShop_wine())) {

						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						content.setText(shopDetail.getShop_wine());
						image.setImageResource(R.drawable.color_shop_wine);
						layout_basemsg.addView(view);
					}
					// 目的
					if (!TextUtils.isEmpty(shopDetail.getShop_purpose())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image.setImageResource(R.drawable.color_purpose);
						content.setText(shopDetail.getShop_purpose());
						layout_basemsg.addView(view);
					}
					// 菜系
					if (!TextUtils.isEmpty(shopDetail.getShop_cuisines())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.color_cuisines);
						content.setText(shopDetail.getShop_cuisines());
						layout_basemsg.addView(view);
					}
					// 电话
					if (!TextUtils.isEmpty(shopDetail.getShop_telephone())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						// Tapping the number asks for confirmation first, because ACTION_CALL
						// places the call directly instead of opening the dialer.
						content.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								AlertDialog alertDialog = new AlertDialog.Builder(
										ShopDetailActivity.this).create();
								alertDialog.setTitle("提示");
								alertDialog.setIcon(R.drawable.ic_launcher);
								alertDialog.setMessage("是否拨打"
										+ shopDetail.getShop_telephone());
								// Cancel has an empty listener; the dialog still dismisses itself
								// on the button press.
								alertDialog.setButton2("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										});

								alertDialog.setButton("确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// 用intent启动拨打电话
												Intent intent = new Intent(
														Intent.ACTION_CALL,
														Uri.parse("tel:"
																+ shopDetail
																		.getShop_telephone()));
												// The number is read from shopDetail at click time
												// and dialled as "tel:" followed by the raw string.
												startActivity(intent);
											}
										});
								alertDialog.show();
							}
						});
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.color_telephone);
						SpannableStringBuilder ss = new SpannableStringBuilder(
								shopDetail.getShop_telephone());
						// Colours the whole number, because the span runs from 0 to its length
						// (for example 0..11 for an 11-digit number).
						ss.setSpan(new ForegroundColorSpan(getResources()
								.getColor(R.color.telephone_color)), 0,
								shopDetail.getShop_telephone().length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						content.setText(ss);

						layout_basemsg.addView(view);
					}
					// 地址
					if (!TextUtils.isEmpty(shopDetail.getShop_addr())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.location_addr);
						content.setText(shopDetail.getShop_addr());
						// Only the address row shows the extra map icon. Tapping it opens the map
						// when both latitude and longitude are non-empty; otherwise it logs and
						// shows a toast.
						ImageView im = (ImageView) view.findViewById(R.id.image);
						im.setVisibility(View.VISIBLE);
						im.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!TextUtils.isEmpty(shopDetail.getShop_lat())&&
										!TextUtils.isEmpty(shopDetail.getShop_long())) {
									Intent intent = new Intent(ShopDetailActivity.this, MyBaiduMapActivity.class);
									intent.putExtra("longt", shopDetail.getShop_long());
									intent.putExtra("lat", shopDetail.getShop_lat());
									intent.putExtra("shopName", shopDetail.getShop_name());
									startActivity(intent);	
								}else {
									Log.i("商家经纬度", "商家经纬度为空");
									Toast.makeText(ShopDetailActivity.this, "未能获取到该商家的地址", Toast.LENGTH_SHORT).show();
								}
							}
						});

						// The address, metro, bus and parking rows go to the location layout
						// rather than the basic-info layout.
						layout_locationmsg.addView(view);
					}
					// 地铁
					if (!TextUtils.isEmpty(shopDetail.getShop_metro())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.location_ditie);
						content.setText(shopDetail.getShop_metro());
						layout_locationmsg.addView(view);

					}
					// 公交
					if (!TextUtils.isEmpty(shopDetail.getShop_bus())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.location_bus);
						content.setText(shopDetail.getShop_bus());
						layout_locationmsg.addView(view);

					}
					// 停车
					if (!TextUtils.isEmpty(shopDetail.getShop_park())) {
						view = LayoutInflater.from(ShopDetailActivity.this)
								.inflate(R.layout.shop_introduce_item, null);
						content = (TextView) view
								.findViewById(R.id.shop_introduce_item_msg);
						image = (ImageView) view
								.findViewById(R.id.shop_introduce_item_color);
						image.setImageResource(R.drawable.location_part);
						content.setText(shopDetail.getShop_park());
						layout_locationmsg.addView(view);
					}
					// The extra-info panel is shown once the rows exist, matching isShow=true, so
					// the first showShopDetail call hides it.
					aq.id(R.id.layout_shop_detial_other_msg).visible();
					isShow = true;
				}

				break;
			case 10:
				// What 10 opens the shared login prompt; what 11 shows a network-error toast.
				M9M10Setting.showLoginDialog(ShopDetailActivity.this, "是否登录");
				break;
			case 11:
				Toast.makeText(getApplicationContext(), "网络异常",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	/**
	 * Passes shopDetail as an extra, which compiles only if ShopDetail is Parcelable or
	 * Serializable. The guard checks shopId, so shopDetail is still null if loading has not
	 * finished.
	 */
	public void showShopIntroduce(View view) {
		if (!TextUtils.isEmpty(shopId)) {
			Intent intent = new Intent(this,
					ShopIntroduceActivity.class);
			intent.putExtra("shopDetail", shopDetail);
			startActivity(intent);
		}

	}

	public void showShopDetail(View view) {
		// Toggles the extra-info panel. When showing it, the println logs imageView1's top offset.
		if (isShow) {
			aq.id(R.id.layout_shop_detial_other_msg).gone();
			isShow = false;
		} else {
			aq.id(R.id.layout_shop_detial_other_msg).visible();
			System.out.println("top:"
					+ aq.id(R.id.imageView1).getView().getTop());
			isShow = true;
		}
	}

	public void lookingAllWine(View v) {
		// The guard checks the incoming shopId, but the extra uses shopDetail's id. Any exception,
		// such as the one thrown while shopDetail is still null, is caught, and the tap then does
		// nothing.
		try {
			if (!TextUtils.isEmpty(shopId)) {
				Intent intent = new Intent(this,
						ShopToAllWinesActivity.class);
				intent.putExtra("shopId", shopDetail.getShop_id());
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}

	public void shopEvent(View view) {
		// Uses the same guard and catch as lookingAllWine, with an added "flag" extra for the
		// event list.
		try {
			if (!TextUtils.isEmpty(shopId)) {
				Intent intent = new Intent(this,
						WineEventListActivity.class);
				intent.putExtra("flag", 2);
				intent.putExtra("shopId", shopDetail.getShop_id());
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}
	public void matchFood(View view) {
		// Uses the same guard and catch as lookingAllWine, targeting ShopToWinesActivity instead.
		try {
			if (!TextUtils.isEmpty(shopId)) {
				Intent intent = new Intent(this,
						ShopToWinesActivity.class);
				intent.putExtra("shopId", shopDetail.getShop_id());
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}
	public void otherShop(View view) {
		try {
			if (!TextUtils.isEmpty(shopId)) {
				Intent intent = new Intent(this,
						OtherShopActivity.class);
				// Lowercase "shopid" key, which is the key OtherShopActivity reads.
				intent.putExtra("shopid", shopDetail.getShop_id());
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}

	// 分享商家
	public void shareWine(View view) {
		
		// Checks run in order: network first, then a non-empty user id, then LOGIN_FLAG must be 2
		// or 3 to share. Each failed login check shows a login prompt with its own message. With
		// no network, handler message 11 is reused for the toast.
		if (CommonUtils.isNetworkAvailable(this)) {
			if (TextUtils.isEmpty(M9M10Setting.USERID)) {
				M9M10Setting.showLoginDialog(this, "请用微博登录,是否登录");
			} else {
				if (M9M10Setting.LOGIN_FLAG == 2
						|| M9M10Setting.LOGIN_FLAG == 3) {
					M9M10Setting.startShare(this, shopDetail);
				} else {
					M9M10Setting.showLoginDialog(this, "非微博账号，请用微博登录");
				}
			}
		} else {
			handler.sendEmptyMessage(11);
		}
	}
	@SuppressWarnings("deprecation")
	/*************************
	 * 自定义添加资源的方法
	 * @param res 文字前的图标资源
	 * @param str 显示的文字
	 * @param isLocation 是否是地图类型
	 * @return 带图标的文字
	 */
	public Spanned getHtml(final int res , String str,boolean isLocation){
		if (isLocation) {
			str = "<img src='aa'/>"+str+"<img src='bb'/>";
		} else {
			str = "<img src='aa'/>"+str;
		}
		Html.ImageGetter getter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				Drawable d = null;
				// Any other source makes the getter return null.
				if ("aa".equals(source)) {
					 d = getResources().getDrawable(res);	
					 d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); 
				
				}else if ("bb".equals(source)) {
					d = getResources().getDrawable(R.drawable.location_map);
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); 
				}			
				return d;
			}
		};
		return Html.fromHtml(str, getter, null);
	}
	
	/**
	 * Builds "a" + content + "b", with the two placeholder letters drawn as images: res at index
	 * 0, and a 40×40 location_map image at the last character, which is also clickable. For
	 * content "Exit B" (6 chars) the text is "aExit Bb", and the last two spans cover 7..8, that
	 * is, length+1 to length+2. A click opens the map with this shopDetail's coordinates, or logs
	 * and shows a toast when either coordinate is empty.
	 */
	public Spanned spannedAppend(String content,final int res,final ShopDetail shopDetail,boolean isLoaction){
		SpannableStringBuilder ssb = new SpannableStringBuilder("a");
		ssb.setSpan(new ImageSpan(this,  res), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ssb.append(content);
		ssb.append("b");
		ssb.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				if (!TextUtils.isEmpty(shopDetail.getShop_lat())&&
						!TextUtils.isEmpty(shopDetail.getShop_long())) {
					Intent intent = new Intent(ShopDetailActivity.this, MyBaiduMapActivity.class);
					intent.putExtra("longt", shopDetail.getShop_long());
					intent.putExtra("lat", shopDetail.getShop_lat());
					intent.putExtra("shopName", shopDetail.getShop_name());
					startActivity(intent);	
				}else {
					Log.i("商家经纬度", "商家经纬度为空");
					Toast.makeText(ShopDetailActivity.this, "未能获取到该商家的地址", Toast.LENGTH_SHORT).show();
				}
			}
		}, content.length() + 1, content.length() + 2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Drawable drawable= getResources().getDrawable(R.drawable.location_map);
		// Fixed 40×40 bounds, unlike getHtml's intrinsic size; an ImageSpan built from a Drawable
		// needs its bounds set in order to draw.
		drawable.setBounds(0, 0, 40, 40);
		ssb.setSpan(new ImageSpan(drawable), content
				.length() + 1, content.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ssb;
	}
}
