/*
 * Turns a list of shop wine entries into rows showing each wine's name and logo. The list is held
 * by reference and can be swapped with setList. After a swap the caller must call
 * notifyDataSetChanged, as ShopToWinesActivity does.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

class WinesAdapt extends BaseAdapter {

	private List<ShopWineIdList> lists;
	private Context context;
	private Bitmap defaultBitmap;

	public WinesAdapt(Context context, List<ShopWineIdList> lists) {
		this.context = context;
		this.lists = lists;
		// Decoded once and shared by every row as the placeholder shown while a logo loads.
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	/**
	 * Only replaces the reference; the displayed rows do not change until notifyDataSetChanged is
	 * called.
	 */
	public void setList(List<ShopWineIdList> list) {
		lists = list;
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.wine_allwine_item, null);
		AQuery aq = new AQuery(view);
		aq.id(R.id.wine_name).text(lists.get(position)
				.getWine_name());
		// Loads the logo URL with memory and file caching on and target width 0. default_logo is
		// the fallback if loading fails, and defaultBitmap is shown meanwhile. The image fades in
		// only when it comes from the network.
		aq.id(R.id.wine_logo).image(lists.get(position)
				.getWine_logo(), true, true, 0, R.drawable.default_logo,
				defaultBitmap, AQuery.FADE_IN_NETWORK);

		return view;
	}

}
