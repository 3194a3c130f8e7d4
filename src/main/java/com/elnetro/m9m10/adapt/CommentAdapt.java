/*
 * Adapts WineCommentList entries into rows showing the commenter's nickname, date, text and an
 * avatar loaded by URL. The int flag set at construction applies to the whole adapter: flag 0
 * shows each row's shop name, and any other value hides that line's layout. Rows are read-only
 * because isEnabled returns false for every position. Recycled rows keep their child views in a
 * HolderView tag.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.WineCommentList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class CommentAdapt extends MyBaseAdapt<WineCommentList>{

	/**
	 * Default avatar decoded once and used as the placeholder while each avatar loads.
	 */
	private Bitmap defaultBitmap;
		
	private int flag;
	
	public CommentAdapt(Context context,List<WineCommentList> list ,int flag) {
		this.flag = flag;
		this.context = context;
		this.list = list;
		
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_userlogo);
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Every row reports disabled, so the list view won't treat rows as clickable or
		// selectable.
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		// A new row inflates wine_comment_item and caches its children; reused rows read them back
		// from the tag.
		if(convertView == null){
			
			holderView = new HolderView();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_comment_item, null);
			holderView.comment_username = (TextView) convertView.findViewById(R.id.comment_username);
			holderView.layout = (RelativeLayout) convertView.findViewById(R.id.layout_comment_shop_name);
			holderView.comment_time = (TextView) convertView.findViewById(R.id.comment_time);
			holderView.comment_content = (TextView) convertView.findViewById(R.id.comment_content);
			holderView.comment_logo = (ImageView) convertView.findViewById(R.id.comment_userlogo);
			holderView.shop_name = (TextView) convertView.findViewById(R.id.comment_shop_name);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		// Nothing is bound when the list is null or empty.
		if(list != null && list.size()>0){
			
			WineCommentList cl = list.get(position);
			
			aq.id(holderView.comment_username).text(cl.getComment_nickname());
			aq.id(holderView.comment_time).text(cl.getComment_date());
			aq.id(holderView.comment_content).text(cl.getComment_content());
			// Uses the same load options as the other adapters: caches on, no resizing,
			// default_userlogo on failure, defaultBitmap while loading, then a fade-in.
			aq.id(holderView.comment_logo).image(cl.getComment_userlogo(), true, true, 0, R.drawable.default_userlogo, defaultBitmap, AQuery.FADE_IN);
			
			
			// Both branches set visibility, so a recycled row never keeps the shop line from an
			// earlier bind. With flag 0 the layout shows and the shop name is filled; with flag 1
			// the whole layout is hidden.
			if(flag == 0){
				aq.id(holderView.layout).visible();
				aq.id(holderView.shop_name).text(cl.getShop_name());
			}else{
				aq.id(holderView.layout).gone();
			}
			
		}
		return convertView;
	}
	
	private class HolderView{
		RelativeLayout layout;
		ImageView comment_logo;
		TextView comment_username;
		TextView comment_time;
		TextView comment_content;
		TextView shop_name;
	}

	@Override
	public void setList(List<WineCommentList> list) {
		// Only swaps the reference; callers refresh the list view themselves.
		this.list = list;
	}

}
