/*
 * Binds a list of WineTypeList items to list rows, each showing the type's name, a logo loaded by
 * URL and a check mark. The flag string given at construction picks which type id gets the check
 * mark. getView reuses recycled rows through a HolderView kept in the row's tag. setList only
 * swaps the backing list and does not notify, so the caller must refresh the view afterward.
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
import com.elnetro.m9m10.data.WineTypeList;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class AllWineListAdapt extends MyBaseAdapt<WineTypeList>{

	/**
	 * Placeholder decoded once in the constructor and shown by AQuery while each logo loads, so
	 * rows don't repeat the decode.
	 */
	private Bitmap defaultBitmap;
	
	/**
	 * Type id of the checked row, fixed for the adapter's life since no setter changes it.
	 */
	private String flag;
	
	
	public AllWineListAdapt(Context context,List<WineTypeList> list ,String flag) {
		this.context = context;
		this.list = list;
		this.flag = flag;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	@Override
	public void setList(List<WineTypeList> list){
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
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		// Only a new row is inflated and searched; recycled rows carry their HolderView in the
		// tag, saving findViewById calls.
		if(convertView == null){
			
			holderView = new HolderView();
			
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.wine_allwine_item, null);
			holderView.wine_logo = (ImageView) convertView.findViewById(R.id.wine_logo);
			holderView.wine_ischecked = (ImageView) convertView.findViewById(R.id.wine_ischecked);
			holderView.wine_name = (TextView) convertView.findViewById(R.id.wine_name);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		// With a null or empty list the row is returned unbound.
		if(list != null && list.size()>0){
			
			WineTypeList wt = list.get(position);
			
			aq.id(holderView.wine_name).text(wt.getWine_type_name());
			
			// Memory and file cache are on, width 0 means no downscaling, default_logo shows if
			// the fetch fails, defaultBitmap shows while loading, then the image fades in.
			aq.id(holderView.wine_logo).image(wt.getWine_type_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
			// Only the row whose type id equals flag is marked; a null flag marks none. A reused
			// row is unmarked otherwise.
			if(flag != null&& flag.equals(wt.getWine_type_id()) ){
				aq.id(holderView.wine_ischecked).visible();
			}
			else{
				aq.id(holderView.wine_ischecked).gone();
			}
			
			
			
		}
		
		return convertView;
	}
	
	/**
	 * Child views of one row, looked up once per inflated row.
	 */
	private class HolderView{
		ImageView wine_logo;
		ImageView wine_ischecked;
		TextView wine_name;
	}

}
