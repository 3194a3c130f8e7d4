/*
 * Hosts four tabs that show the same wine list in different sort orders: default, popularity, and
 * two price tabs. Each tab is a WineTypeTabItemActivity started with its own "sortflag" from 0 to
 * 3, plus the type and type id taken from this activity's intent. The tab buttons call the
 * recommendSortBy methods, which switch tabs and highlight the active button. The single price
 * button moves between tabs 2 and 3 by flipping isPriceDesc. The choose button passes the current
 * tab to ChooseWineTypeActivity, which reopens this screen on that same tab.
 */
package com.elnetro.m9m10.activity.wine.recommendandtype;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.androidquery.AQuery;
import com.elnetro.m9m10.ActivityStackManager;
import com.elnetro.m9m10.R;
import com.mobclick.android.MobclickAgent;

public class WineTypeTabActivity extends TabActivity {
	/**
	 * One intent per tab, differing only in "sortflag": 0 default, 1 popularity, 2 and 3 price.
	 */
	private Intent intent_default;
	private Intent intent_event;
	private Intent intent_price_desc;
	private Intent intent_price_asc;
	private TabHost tabHost;
	private TabHost.TabSpec spec1;
	private TabHost.TabSpec spec2;
	private TabHost.TabSpec spec3;
	private TabHost.TabSpec spec4;
	private String type_name;
	private String wineTypeId;
	private int type;
	private int currentTab;
	/**
	 * Decides which price tab the next price-button click opens: true means tab 2, false means tab
	 * 3.
	 */
	private boolean isPriceDesc = true;
	private AQuery aq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the activity stack here and removed again in onDestroy.
		ActivityStackManager.getInstance().pushActivity(this);
		Intent intent = getIntent();
		wineTypeId = intent.getStringExtra("wineTypeId");
		currentTab = intent.getIntExtra("currentTab", 0);
		// Reopened on tab 2, the next price-button click selects tab 3.
		isPriceDesc = currentTab != 2;
		type = intent.getIntExtra("type", 1);

		setContentView(R.layout.wine_recommendandtype_tab);
		aq = new AQuery(this);
		// Type 1 sets the recommended-wine title; any other value sets the all-wines title.
		if (type == 1) {
			initMenu(R.drawable.select_back, "筛选", "推荐美酒");
		} else {
			initMenu(R.drawable.select_back, "筛选", "全部美酒");
		}
		

		intent_default = new Intent(this, WineTypeTabItemActivity.class);
		intent_default.putExtra("sortflag", 0);
		intent_default.putExtra("type", type);
		intent_default.putExtra("wineTypeId", wineTypeId);
		intent_default.putExtra("type_name", type_name);
		

		intent_event = new Intent(this, WineTypeTabItemActivity.class);
		intent_event.putExtra("sortflag", 1);
		intent_event.putExtra("type", type);
		intent_event.putExtra("wineTypeId", wineTypeId);
		intent_event.putExtra("type_name", type_name);

		intent_price_desc = new Intent(this, WineTypeTabItemActivity.class);
		intent_price_desc.putExtra("sortflag", 2);
		intent_price_desc.putExtra("type", type);
		intent_price_desc.putExtra("wineTypeId", wineTypeId);
		intent_price_desc.putExtra("type_name", type_name);

		intent_price_asc = new Intent(this, WineTypeTabItemActivity.class);
		intent_price_asc.putExtra("sortflag", 3);
		intent_price_asc.putExtra("type", type);
		intent_price_asc.putExtra("wineTypeId", wineTypeId);
		intent_price_asc.putExtra("type_name", type_name);

		// The order of addTab calls fixes the indices 0 to 3 that setCurrentTab and the sort
		// methods use.
		tabHost = getTabHost();
		spec1 = tabHost.newTabSpec("tab_system_default").setIndicator("默认")
				.setContent(intent_default);
		tabHost.addTab(spec1);

		spec2 = tabHost.newTabSpec("tab_coupon").setIndicator("人气")
				.setContent(intent_event);
		tabHost.addTab(spec2);

		spec3 = tabHost.newTabSpec("tab_price_desc").setIndicator("价格↑")
				.setContent(intent_price_desc);
		tabHost.addTab(spec3);

		spec4 = tabHost.newTabSpec("tab_price_asc").setIndicator("价格↓")
				.setContent(intent_price_asc);
		tabHost.addTab(spec4);
		
		// the price button toggles between the two price tabs
		aq.id(R.id.recommendsortbyprice).clicked(new View.OnClickListener(){
			@Override
			public void onClick(View target) {
				// Example: the screen opens on tab 0, so isPriceDesc is true. The first click
				// selects tab 2 and sets it false, and the next click selects tab 3.
				if(isPriceDesc){
					recommendSortByPriceDesc();
					isPriceDesc = false;
				}else{
					recommendSortByPriceAsc();
					isPriceDesc = true;
				}
			}
		});
		
		// Restores the tab passed in by the chooser and highlights its button. Values outside 0 to
		// 3 match no case, so no button is highlighted.
		tabHost.setCurrentTab(currentTab);
		switch (currentTab) {
		case 0:
			aq.id(R.id.recommendsortbydefault).background(R.drawable.recoment_menu_bg1);
			break;
		case 1:
			aq.id(R.id.recommendsortbycoupon).background(R.drawable.recoment_menu_bg1);
			break;
		case 2:
			aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg2);
			break;
		case 3:
			aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg3);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the AQuery helper before the activity leaves the stack.
		aq.dismiss();
		ActivityStackManager.getInstance().popActivity(this);
	}

	/**
	 * Does nothing if the default tab is already shown. Otherwise it highlights the default button
	 * and resets the other two.
	 */
	public void recommendSortByDefault(View v) {
		if(tabHost.getCurrentTab() != 0){
    		aq.id(R.id.recommendsortbydefault).background(R.drawable.recoment_menu_bg1);  
    		aq.id(R.id.recommendsortbycoupon).background(R.drawable.recoment_menu_bg);  
    		aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg);  
    		tabHost.setCurrentTab(0);
    	}
	}

	/**
	 * Same as the default handler, but for tab 1 (popularity).
	 */
	public void recommendSortByEvent(View v) {
    	if(tabHost.getCurrentTab() != 1){
    		tabHost.setCurrentTab(1);
    		aq.id(R.id.recommendsortbydefault).background(R.drawable.recoment_menu_bg);  
    		aq.id(R.id.recommendsortbycoupon).background(R.drawable.recoment_menu_bg1);  
    		aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg);  
    	}
	}

	/**
	 * Price tabs share one button, so the button's background (bg2 or bg3) shows which price
	 * direction is active.
	 */
	public void recommendSortByPriceDesc() {
		tabHost.setCurrentTab(2);
		aq.id(R.id.recommendsortbydefault).background(R.drawable.recoment_menu_bg);  
		aq.id(R.id.recommendsortbycoupon).background(R.drawable.recoment_menu_bg);  
		aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg2);  
	}

	public void recommendSortByPriceAsc() {
		tabHost.setCurrentTab(3);
		aq.id(R.id.recommendsortbydefault).background(R.drawable.recoment_menu_bg);  
		aq.id(R.id.recommendsortbycoupon).background(R.drawable.recoment_menu_bg);  
		aq.id(R.id.recommendsortbyprice).background(R.drawable.recoment_menu_bg3);  
	}

	/**
	 * Wires the back button to finish and sets the choose button's text and action. The title is
	 * set only when it is non-null.
	 */
	private void initMenu(int back, String choose, String title) {
		aq.id(R.id.back).background(back).clicked(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				WineTypeTabActivity.this.finish();
			}
			
		});
		aq.id(R.id.choose).text(choose).clicked(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(WineTypeTabActivity.this,ChooseWineTypeActivity.class);
				intent.putExtra("wineTypeId", wineTypeId);
				// Reads the tab index at click time, so the chooser reopens this screen on the tab
				// the user was on.
				intent.putExtra("currentTab", tabHost.getCurrentTab());
				intent.putExtra("type", type);
				startActivity(intent);
			}
			
		});
		
		if (title != null)
			aq.id(R.id.title).text(title);

	}

}
