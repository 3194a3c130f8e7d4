/*
 * Stand-in for the Umeng share library's face grid adapter: one image per face drawable
 * of the app, whose ids mImage lists.
 */
package com.umeng.api.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnetro.m9m10.R;
import com.umeng.api.sns.UMSnsService;

public class ImageAdapter extends BaseAdapter {
	public static int[] mImage = { R.drawable.umeng_share_face_01, R.drawable.umeng_share_face_02,
			R.drawable.umeng_share_face_03, R.drawable.umeng_share_face_04, R.drawable.umeng_share_face_05,
			R.drawable.umeng_share_face_06, R.drawable.umeng_share_face_07, R.drawable.umeng_share_face_08,
			R.drawable.umeng_share_face_09, R.drawable.umeng_share_face_10, R.drawable.umeng_share_face_11,
			R.drawable.umeng_share_face_12 };

	private final Context context;

	public ImageAdapter(Context context, UMSnsService.SHARE_TO shareTo) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return mImage.length;
	}

	@Override
	public Object getItem(int position) {
		return mImage[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setImageResource(mImage[position]);
		return image;
	}
}
