/*
 * Lists events, each row showing a banner image scaled to the screen width and a caption built
 * from the event's name and optional instruction. A HashMap from row position to flag records
 * which rows are highlighted. ReSet sets every position of the current list to false and PutTrue
 * marks one position true. getView then picks the caption background from that flag. ReSet runs
 * from the constructor and from setList, so it needs a non-null list.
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
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.WineEventList;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;

import java.util.HashMap;
import java.util.List;

public class WineEventListAdapt extends MyBaseAdapt<WineEventList> {
	private Bitmap defaultBitmap;
	/**
	 * Keyed by row position, not by event, so a flag follows the position when the list changes.
	 */
	private HashMap<Integer, Boolean> hashMap;
	public WineEventListAdapt(Context context, List<WineEventList> lists) {
		this.context = context;
		this.list = lists;
		this.defaultBitmap = ImageUtil.getImage(context, R.drawable.main_tab_bg);
		hashMap = new HashMap<Integer, Boolean>();
		ReSet();
	}

	public void setList(List<WineEventList> lists) {
		this.list = lists;
		ReSet();
	}

	public void ReSet(){
		for(int i =0; i<list.size(); i++){
			hashMap.put(i, false);
		}
	}
	
	/**
	 * Leaves other rows' flags alone, so several rows can stay highlighted until ReSet; the list
	 * shows the change on its next redraw.
	 */
	public void PutTrue(Integer position){
		hashMap.put(position, true);
	}
	
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, the same keys the highlight map uses.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if(convertView == null){
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.main_homepage_listview_item,null);
			holderView.imageView = (ImageView) convertView.findViewById(R.id.item_homepagelistview_itembg);
			holderView.textView = (TextView) convertView.findViewById(R.id.item_homepagelistview_content);
			convertView.setTag(holderView);
		}else{
			holderView = (HolderView) convertView.getTag();
		}
		// The row marked by PutTrue shows its caption on the title colour, the others on the
		// layout's dark veil.
		holderView.textView.setBackgroundColor(Boolean.TRUE.equals(hashMap.get(position))
				? context.getResources().getColor(R.color.select_title_bg) : 0x99000000);
		AQuery aq = new AQuery(convertView);
		if(list != null && list.size() > 0){
			WineEventList event = list.get(position);
			// No preset or fallback image here (both 0). The callback first lets AQuery set the
			// bitmap, then replaces it with ImageUtil.scaleBitmap's result for
			// M9M10Setting.SCREEN_WIDTH; a failed load gives a null bitmap and leaves the view as
			// AQuery set it.
			aq.id(holderView.imageView).image(event.getWine_event_url(), true, true, 0, 0,new BitmapAjaxCallback() {
				@Override
				protected void callback(String url, ImageView iv, Bitmap bm,
						AjaxStatus status) {
					super.callback(url, iv, bm, status);
					if(bm != null){
						iv.setImageBitmap(ImageUtil.scaleBitmap(bm, M9M10Setting.SCREEN_WIDTH, 0));
					}
					
				}
			});
			String tip = event.getWine_instruction();
			// A null instruction becomes "" so the check below can call equals on it.
			if(TextUtils.isEmpty(tip)){
				tip = "";
			}
			// The literal text "null" counts as no instruction. For example, name "Tasting" with
			// instruction "null" shows just "Tasting", while instruction "Free entry" gives
			// "Tasting" and "Free entry" on two lines.
			if(!TextUtils.isEmpty(tip) && !tip.equals("null")){
				aq.id(holderView.textView).text(event.getWine_event_name() +"\n"+ tip);
			}else{
				aq.id(holderView.textView).text(event.getWine_event_name());
			}
		}
		return convertView;
	}

	private class HolderView{
		ImageView imageView;
		TextView textView;
	}

}
