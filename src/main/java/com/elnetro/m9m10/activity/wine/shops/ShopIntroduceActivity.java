/*
 * Shows a shop's introduction as a vertical stack of labelled rows, built from a ShopDetail passed
 * in the starting intent. onCreate reads the detail, sets the layout and finds the container, then
 * initIntroduce appends one row for each non-empty field in a fixed order: features, business
 * hours, mood, cuisine, booking phone, address, metro, bus and parking. The first three rows are
 * plain TextViews whose text passes through GetHtmlImg. The other six are inflated from the
 * shop_introduce_item layout.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.ShopDetail;

public class ShopIntroduceActivity extends BaseActivity {

	private ShopDetail shopDetail;

	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The extra is read before super.onCreate. If it is missing, shopDetail stays null,
		// initIntroduce adds nothing, and the container stays empty.
		shopDetail = (ShopDetail) intent.getSerializableExtra("shopDetail");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_introduce);

		// Every row built below is appended to this container, so it must be looked up after
		// setContentView and before initIntroduce runs.
		layout = (LinearLayout) findViewById(R.id.shop_introduce_contain);

		initIntroduce();
	}

	public void initIntroduce() {

		if (shopDetail != null) {
			// TextUtils.isEmpty treats both null and "" as empty, so a field gets a row only when
			// it has at least one character.
			if (!TextUtils.isEmpty(shopDetail.getShop_characteristic())) {
				TextView textView = new TextView(this);
				// Only this first row is centred; the next two rows use CENTER_VERTICAL.
				textView.setGravity(Gravity.CENTER);
				textView.setText(GetHtmlImg("餐厅特色："
						+ shopDetail.getShop_characteristic(),
						R.drawable.main_menu_bg));
				layout.addView(textView);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_businesstime())) {
				TextView textView = new TextView(this);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setText(GetHtmlImg("营业时间：" + shopDetail.getShop_businesstime(), 0));
				layout.addView(textView);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_purpose())) {
				TextView textView = new TextView(this);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setText(GetHtmlImg("心情：" + shopDetail.getShop_purpose(),
						0));
				layout.addView(textView);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_cuisines())) {
				// Each remaining row inflates a fresh item view, so the same layout can be added
				// several times; only its message TextView is filled.
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("菜系：" + shopDetail.getShop_cuisines());
				layout.addView(view);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_telephone())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("定餐电话：" + shopDetail.getShop_telephone());
				layout.addView(view);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_addr())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("地址：" + shopDetail.getShop_addr());
				layout.addView(view);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_metro())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("地铁：" + shopDetail.getShop_metro());
				layout.addView(view);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_bus())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("公交：" + shopDetail.getShop_bus());
				layout.addView(view);
			}
			if (!TextUtils.isEmpty(shopDetail.getShop_park())) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.shop_introduce_item, null);
				TextView textView = (TextView) view
						.findViewById(R.id.shop_introduce_item_msg);
				textView.setText("停车：" + shopDetail.getShop_park());
				layout.addView(view);
			}

		}

	}

	/**
	 * Builds HTML made of an img tag with an empty src followed by s, then parses it with
	 * Html.fromHtml. The image getter returns null for every source. Because s is treated as HTML,
	 * any markup inside a shop field is interpreted rather than shown literally.
	 */
	public Spanned GetHtmlImg(String s, int res) {
		String coverImg = "<img  src='" + "" + "' />";
		coverImg += s;
		return Html.fromHtml(coverImg, new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				return null;
			}
		}, null);
	}

}
