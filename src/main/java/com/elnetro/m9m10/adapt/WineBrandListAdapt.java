/*
 * Lists the wines of one brand, each row showing name, price, praise count and logo from an
 * InBrandWineList. It inflates the same row layout as WineRecommendListAdapt but fills only four
 * of its views, so the others keep the layout's defaults. Rows are recycled through a HolderView
 * kept in the view's tag.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.InBrandWineList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class WineBrandListAdapt extends MyBaseAdapt<InBrandWineList> {
	
	/**
	 * Shown in each row while its logo loads, with default_logo used if the load fails.
	 */
	private Bitmap defaultBitmap;
	
	public WineBrandListAdapt(Context context, List<InBrandWineList> list){
		this.context = context;
		this.list = list;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}
	
	public void setList(List<InBrandWineList> list) {
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they carry no identity of the wine across list changes.
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		// Only a fresh row is inflated and has its views looked up; recycled rows reuse the holder
		// from the tag.
		if(convertView == null){
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_recommend_listview_item,null);
			holderView.item_name = (TextView) convertView.findViewById(R.id.item_wine_recommend_name);
			holderView.item_price = (TextView) convertView.findViewById(R.id.item_wine_recommend_price);
			holderView.item_collectcount = (TextView) convertView.findViewById(R.id.item_wine_recommend_collectcount);
			holderView.item_logo = (ImageView) convertView.findViewById(R.id.item_wine_recommend_logo);
			convertView.setTag(holderView);
		}else{
			holderView = (HolderView) convertView.getTag();
		}
		AQuery aq = new AQuery(convertView);
		// Rows are bound only when the list has entries; with an empty list getCount is 0 and no
		// row is asked for.
		if(list != null && list.size() > 0){
			InBrandWineList brandList = list.get(position);
			aq.id(holderView.item_name).text(brandList.getWine_name());
			aq.id(holderView.item_price).text(brandList.getWine_price());
			aq.id(holderView.item_collectcount).text(brandList.getPraise_count());
			// Logo is cached in memory and on file, with no downsizing (width 0), and fades in
			// when ready.
			aq.id(holderView.item_logo).image(brandList.getWine_logo(), true, true, 0,R.drawable.default_logo,defaultBitmap,AQuery.FADE_IN);
		}
		return convertView;
	}
	
	private class HolderView{
		TextView item_name;
		TextView item_collectcount;
		TextView item_price;
		ImageView item_logo;
	}

}
