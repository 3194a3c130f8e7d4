/*
 * Lists wine brands, each row showing the brand's name and logo and a check mark when the brand's
 * isSelect is true. getView reuses recycled rows through a HolderView stored in the view's tag and
 * binds the row at the given position with AQuery.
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
import com.elnetro.m9m10.data.WineBrandList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class WineBrandAdapt extends MyBaseAdapt<WineBrandList> {
	/**
	 * Decoded once in the constructor and shown in each row while its logo loads.
	 */
	private Bitmap defaultBitmap;
	public WineBrandAdapt(Context context, List<WineBrandList> list){
		this.context = context;
		this.list = list;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}
	
	public void setList(List<WineBrandList> list) {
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
		// Row ids are just positions, so they change when setList swaps in a reordered list.
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		// Inflates and looks up the views only for a fresh row; a recycled row gets its holder
		// back from the tag.
		if(convertView == null){
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_allwine_item,null);
			holderView.wine_logo = (ImageView) convertView.findViewById(R.id.wine_logo);
			holderView.wine_name = (TextView) convertView.findViewById(R.id.wine_name);
			holderView.wine_ischecked = (ImageView) convertView.findViewById(R.id.wine_ischecked);
			convertView.setTag(holderView);
		}else{
			holderView = (HolderView) convertView.getTag();
		}
		AQuery aq = new AQuery(convertView);
		if(list != null && list.size() > 0){
			WineBrandList brand = list.get(position);
			aq.id(holderView.wine_name).text(brand.getWine_brand_name());
			aq.id(holderView.wine_logo).image(brand.getWine_brand_logo(), true, true, 0,R.drawable.default_logo,defaultBitmap,AQuery.FADE_IN);
			
			// Both branches are needed, because a recycled row keeps the check mark's visibility
			// from the brand it last showed.
			if(brand.isSelect()){
				aq.id(holderView.wine_ischecked).visible();
			}
			else{
				aq.id(holderView.wine_ischecked).gone();
			}
		}
		return convertView;
	}
	
	private class HolderView{
		ImageView wine_logo;
		TextView wine_name;
		ImageView wine_ischecked;
		
	}

}
