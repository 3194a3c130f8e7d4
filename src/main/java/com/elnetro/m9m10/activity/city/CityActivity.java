/*
 * One activity serves two lists, cities and then a tapped city's business areas, by swapping the
 * layout, listviewId and adapter while keeping the base class's list and paging. isBusiness
 * chooses which request RunAction sends, and once set it makes later taps do nothing. Items are
 * plain Objects, so the adapter tells cities from business areas by their type.
 */
package com.elnetro.m9m10.activity.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.MyBaseAdapt;
import com.elnetro.m9m10.data.BusinessArea;
import com.elnetro.m9m10.data.CityList;
import com.elnetro.m9m10.http.NetData;

/**
 * My city: the cities, paged, or the one city that the title bar's search names; a tapped city
 * turns the screen into the business areas, paged.
 */
public class CityActivity extends ListBaseActivity<MyBaseAdapt<Object>, Object> {
	/** The city searched for; empty lists all cities. */
	private String city = "";
	/** Set once a city is tapped: the list then holds business areas. */
	private boolean isBusiness = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId = R.id.citylist;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city);
		initMenu(R.drawable.select_back, true, "搜索", "我的城市");
		netData = new NetData(handler);
		TbaseAdapter = new Rows(R.layout.cityitem, R.id.city_name);
		initListView();
		RunAction(0);
	}

	@Override
	protected void RunAction(int pageNum) {
		if (isBusiness) {
			netData.runAction_BusinessAreaList(pageNum);
		} else {
			// The third argument is true exactly when no city name is typed.
			netData.runAction_CityList(pageNum, city, TextUtils.isEmpty(city));
		}
	}

	/** Searches the city typed, or all cities when nothing is typed. */
	@Override
	protected void onChoosed() {
		city = aq.id(R.id.edit).getText().toString().trim();
		// page is reset so the arriving page 0 clears the old rows.
		page = 0;
		refresh();
	}

	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
		if (isBusiness) {
			return;
		}
		isBusiness = true;
		// Read before list.clear, which would otherwise drop the tapped city.
		String name = ((CityList) list.get(position)).getCity_name();
		list.clear();
		page = 0;
		// pageSize 0 blocks scroll paging until the first page of areas arrives.
		pageSize = 0;
		setContentView(R.layout.businesscircle);
		initMenu(R.drawable.select_back, false, "", name);
		// Switched after setContentView so the base class finds the new list view.
		listviewId = R.id.business_listview;
		// The new adapter reads the same list that was just cleared.
		TbaseAdapter = new Rows(R.layout.business_item, R.id.business_name);
		initListView();
		RunAction(0);
	}

	/** A city's or a business area's name in the given row layout. */
	private class Rows extends MyBaseAdapt<Object> {
		private final int layout;
		private final int textId;

		Rows(int layout, int textId) {
			this.context = CityActivity.this;
			// The same list object as the activity's, so clearing or filling it there changes
			// these rows.
			this.list = CityActivity.this.list;
			this.layout = layout;
			this.textId = textId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused as it is, because every row comes from the same layout.
				convertView = LayoutInflater.from(context).inflate(layout, null);
			}
			// Any item that is not a CityList is cast to BusinessArea.
			Object item = list.get(position);
			((TextView) convertView.findViewById(textId)).setText(item instanceof CityList
					? ((CityList) item).getCity_name() : ((BusinessArea) item).getBusiness_name());
			return convertView;
		}
	}
}
