/*
 * Adapts ShopToWineList entries into rows showing the wine name, English name and logo, using the
 * wine_allwine_item_toshop layout. There is no click handling and no flag; getView only binds the
 * text and starts the image load. It reuses the child views kept in a HolderView tag.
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
import com.elnetro.m9m10.data.ShopToWineList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class ShopToAllWineListAdapt extends MyBaseAdapt<ShopToWineList>{

	/**
	 * Placeholder decoded once and shown while each logo loads.
	 */
	private Bitmap defaultBitmap;
	
	
	public ShopToAllWineListAdapt(Context context, List<ShopToWineList> list ) {
		this.context = context;
		this.list = list;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	@Override
	public void setList(List<ShopToWineList> list){
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		// New rows are inflated and cached; recycled rows reuse the tag.
		if(convertView == null){
			
			holderView = new HolderView();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_allwine_item_toshop, null);
			holderView.wine_logo = (ImageView) convertView.findViewById(R.id.wine_logo);
			holderView.wine_name = (TextView) convertView.findViewById(R.id.wine_name);
			holderView.wine_enname = (TextView) convertView.findViewById(R.id.wine_enname);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		// Nothing is bound when the list is null or empty.
		if(list != null && list.size()>0){
			
			ShopToWineList wine = list.get(position);
			
			aq.id(holderView.wine_name).text(wine.getWine_name());
			aq.id(holderView.wine_enname).text(wine.getWine_enname());
			// Caches on, no resizing, default_logo on failure, defaultBitmap while loading, then a
			// fade-in.
			aq.id(holderView.wine_logo).image(wine.getWine_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
		}
		
		return convertView;
	}
	
	/**
	 * Holds the three child views bound on each call.
	 */
	private class HolderView{
		ImageView wine_logo;
		TextView wine_name;
		TextView wine_enname;
	}

}
