/*
 * Adapter for a shop's pictures, built like the wine adapter: a new ImageView for each position,
 * loaded in the background by AQuery from the shop logo URL, with a default bitmap, decoded once,
 * as the placeholder.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.ShopLogo;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

/**
 * The shop's pictures for the detail screen's flow, one image view each, with default_logo until
 * a picture loads.
 */
public class ImageAdapt extends BaseAdapter {
	private List<ShopLogo> logos;
	private Context context;
	private Bitmap defaultBitmap;

	public ImageAdapt(Context context, List<ShopLogo> logos) {
		this.context = context;
		this.logos = logos;
		// Decoded once and shared as the preset image of every row.
		defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
	}

	/**
	 * Swaps only the reference; the caller then calls notifyDataSetChanged.
	 */
	public void setList(List<ShopLogo> logos) {
		this.logos = logos;
	}

	@Override
	public int getCount() {
		return logos.size();
	}

	@Override
	public Object getItem(int position) {
		return logos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call makes a new view.
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Memory and file caching are on and no target width is set; default_logo shows if loading
		// fails, and the picture fades in.
		new AQuery(image).id(image).image(logos.get(position).getShop_logo(), true, true, 0, R.drawable.default_logo,
				defaultBitmap, AQuery.FADE_IN);
		return image;
	}
}
