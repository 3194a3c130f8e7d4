/*
 * Shows the user's collected wines, each row with name, English name and logo. Tapping a row opens
 * WineDetailActivity with the wine id and name as extras. The delete button asks NetData to remove
 * the collection entry by collect id for the current user. No confirmation is asked and the local
 * list is not changed, so shown rows update only when setList supplies a new list and the view is
 * refreshed.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.data.MyCollectList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;

import java.util.List;

public class MyWineListAdapt extends MyBaseAdapt<MyCollectList>{

	private Bitmap defaultBitmap;
	
	/**
	 * Sends the remove request when a delete button is tapped; supplied by the caller.
	 */
	private NetData netData;
	
	public MyWineListAdapt(Context context,List<MyCollectList> list ,NetData netData) {
		this.context = context;
		this.list = list;
		this.netData = netData;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	@Override
	public void setList(List<MyCollectList> list){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		// Children are inflated and cached only for a fresh row; recycled rows read them from the
		// tag.
		if(convertView == null){
			
			holderView = new HolderView();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.mywine_item, null);
			
			holderView.layout= (RelativeLayout) convertView.findViewById(R.id.layout);
			
			holderView.wine_logo = (ImageView) convertView.findViewById(R.id.mywine_logo);
			holderView.wine_enname = (TextView) convertView.findViewById(R.id.mywine_enname);
			holderView.wine_name = (TextView) convertView.findViewById(R.id.mywine_name);
			holderView.button_delete = (Button) convertView.findViewById(R.id.mywine_delete);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		if(list != null && list.size()>0){
			
			// Declared final so both click listeners capture the wine bound to this row at this
			// time.
			final MyCollectList wine = list.get(position);
			
			// Listeners are reset on each bind, so a recycled row never keeps the previous wine's
			// handlers.
			aq.id(holderView.layout).clicked(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,WineDetailActivity.class);
					// The detail screen receives the extras "wineId" and "wineName".
					intent.putExtra("wineId", wine.getWine_id());
					intent.putExtra("wineName", wine.getWine_name());
					context.startActivity(intent);
				}
			});
			
			aq.id(holderView.wine_name).text(wine.getWine_name());
			aq.id(holderView.wine_enname).text(wine.getWine_enname());
				
			aq.id(holderView.wine_logo).image(wine.getWine_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
			aq.id(holderView.button_delete).clicked(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Fires immediately on tap with the collect id, not the wine id, plus the user
					// id from M9M10Setting.
					netData.runAction_CanCollect(wine.getCollect_id(), M9M10Setting.USERID);
				}
			});
			
		}
		
		return convertView;
	}
	
	private class HolderView{
		RelativeLayout layout;
		ImageView wine_logo;
		TextView wine_name;
		TextView wine_enname;
		Button button_delete;
	}

}
