/*
 * Centres a map on a shop's position, which arrives as decimal-degree strings, and labels it with
 * the shop's name.
 */
package com.elnetro.location;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;

/**
 * Shows a shop on the map: the "lat" and "longt" extras are its position, "shopName" the label
 * over it.
 */
public class MyBaiduMapActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapviewdemo);
		Intent intent = getIntent();
		String shopName = intent.getStringExtra("shopName");
		initMenu(R.drawable.select_back, false, "", "商家位置");
		MapView mapView = (MapView) findViewById(R.id.bmapView);
		// GeoPoint takes microdegrees, so each degree value is scaled by 1E6 and rounded: a lat of
		// "31.2304" becomes 31230400. A missing or non-numeric extra makes parseDouble throw.
		mapView.getController().setCenter(new GeoPoint(
				(int) Math.round(Double.parseDouble(intent.getStringExtra("lat")) * 1E6),
				(int) Math.round(Double.parseDouble(intent.getStringExtra("longt")) * 1E6)));
		aq.id(R.id.map_shop_name).text(shopName);
	}
}
