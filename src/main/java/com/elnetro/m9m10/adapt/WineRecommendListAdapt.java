/*
 * Lists recommended or typed wines from RecommendAndInTypeWineList entries, with name, English
 * name, price, logo, a discount badge and a count line. The type given to the constructor picks
 * the count line: type 1 shows the collect count with a star icon, any other value the praise
 * count with a praise icon. Rows are recycled through a HolderView in the view's tag, so every
 * view whose state depends on the entry is set in both of its cases.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.RecommendAndInTypeWineList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class WineRecommendListAdapt extends MyBaseAdapt<RecommendAndInTypeWineList> {
	private Bitmap defaultBitmap;
	/**
	 * Fixed for the adapter's life; setList changes only the entries, not this mode.
	 */
	private int type;	
	public WineRecommendListAdapt(Context context, List<RecommendAndInTypeWineList> list,int type){
		this.context = context;
		this.list = list;
		this.type =type;
		// Decoded once and shown in each row while its logo loads.
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}
	
	public void setList(List<RecommendAndInTypeWineList> list) {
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
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		// Fresh rows are inflated and their seven views looked up once; recycled rows reuse the
		// holder from the tag.
		if(convertView == null){
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_recommend_listview_item,null);
			holderView.item_content = (TextView) convertView.findViewById(R.id.item_wine_recommend_content);
			holderView.item_name = (TextView) convertView.findViewById(R.id.item_wine_recommend_name);
			holderView.item_price = (TextView) convertView.findViewById(R.id.item_wine_recommend_price);
			holderView.item_collectcount = (TextView) convertView.findViewById(R.id.item_wine_recommend_collectcount);
			holderView.item_logo = (ImageView) convertView.findViewById(R.id.item_wine_recommend_logo);
			holderView.item_event = (ImageView) convertView.findViewById(R.id.item_wine_recommend_event);
			holderView.item_recomment_type_logo =(ImageView) convertView.findViewById(R.id.item_wine_recommend_type_logo);
			convertView.setTag(holderView);
		}else{
			holderView = (HolderView) convertView.getTag();
		}
		AQuery aq = new AQuery(convertView);
		if(list != null && list.size() > 0){
			RecommendAndInTypeWineList wineList = list.get(position);
			
			// Any non-empty discount shows the badge; both branches are needed, because a recycled
			// row would otherwise keep the last row's badge.
			if(!TextUtils.isEmpty(wineList.getDiscount())){
				aq.id(holderView.item_event).visible();
			}
			else{
				aq.id(holderView.item_event).gone();
			}
			aq.id(holderView.item_name).text(wineList.getWine_name());
			// Only null gets the placeholder; an empty English name is shown as empty text.
			aq.id(holderView.item_content).text(wineList.getWine_enname() == null?"无":wineList.getWine_enname());
			// The price is prefixed with the yuan sign, so a price of "88" shows as "￥88".
			aq.id(holderView.item_price).text("￥"+wineList.getWine_price());
			aq.id(holderView.item_logo).image(wineList.getWine_logo(), true, true, 0,R.drawable.default_logo,defaultBitmap,AQuery.FADE_IN);
			// The count is followed by a fixed suffix, and the icon next to it must match the
			// count chosen, so both are set in each branch.
			if(type==1){
				aq.id(holderView.item_collectcount).text(wineList.getCollect_count()+"人收藏");
				aq.id(holderView.item_recomment_type_logo).image(R.drawable.xing);
			}
			else{
				aq.id(holderView.item_collectcount).text(wineList.getPraise_count()+"人赞");
				aq.id(holderView.item_recomment_type_logo).image(R.drawable.praise_logo);
			}
			
		}
		return convertView;
	}
	
	private class HolderView{
		TextView item_content;
		TextView item_name;
		TextView item_collectcount;
		TextView item_price;
		ImageView item_logo;
		ImageView item_event;

		ImageView item_recomment_type_logo;
	}

}
