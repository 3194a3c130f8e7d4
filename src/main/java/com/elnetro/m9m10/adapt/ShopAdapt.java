/*
 * Binds Shop entries to rows with the shop's name, address, cuisines and logo. When the flag given
 * at construction is 0, each row also shows the shop's distance. Rows reuse their looked-up
 * children through a HolderView tag. setList swaps the backing list without notifying the view.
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
import com.elnetro.m9m10.data.Shop;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class ShopAdapt extends MyBaseAdapt<Shop>{

	private Bitmap defaultBitmap;
	
	/**
	 * 0 turns the distance line on; for any other value the distance layout's visibility is not
	 * touched.
	 */
	private int flag;
	
	public ShopAdapt(Context context,List<Shop> list ,int flag) {
		this.context = context;
		this.list = list;
		this.flag = flag;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	@Override
	public void setList(List<Shop> list){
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
		// Position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		if(convertView == null){
			
			holderView = new HolderView();
			
			// Only fresh rows are inflated here; reused rows take their children from the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.shops_item, null);
			
			holderView.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
			holderView.shop_add = (TextView) convertView.findViewById(R.id.shop_add);
			holderView.shop_type = (TextView) convertView.findViewById(R.id.shop_type);
			holderView.shop_distance = (TextView) convertView.findViewById(R.id.shop_distance);
			
			holderView.shop_logo = (ImageView) convertView.findViewById(R.id.shop_image);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		if(list != null && list.size()>0){
			
			Shop shop = list.get(position);
			
			aq.id(holderView.shop_name).text(shop.getShop_name());
			// The address gets a label prefix, so address X shows as "地址:X".
			aq.id(holderView.shop_add).text("地址:"+shop.getShop_addr());
			aq.id(holderView.shop_type).text(shop.getShop_cuisines());
			
			aq.id(holderView.shop_logo).image(shop.getShop_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
			// flag is fixed per adapter, so every row gets the same treatment.
			if(flag == 0){
				// Looked up by resource id through AQuery's root view, which is this row, since
				// HolderView has no field for it.
				aq.id(R.id.layout_shop_distance).visible();
				aq.id(holderView.shop_distance).text(shop.getDistance());
			}
			
		}
		
		return convertView;
	}
	
	/**
	 * Row children found once per inflated row.
	 */
	private class HolderView{
		ImageView shop_logo;
		TextView shop_name;
		TextView shop_add;
		TextView shop_type;
		TextView shop_distance;
	}

}
