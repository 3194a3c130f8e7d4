/*
 * Lists the user's coupons, each row showing the event title, expiry date and coupon image.
 * Tapping a row opens MyCouponDetail, and the delete button asks for confirmation. On confirmation
 * the adapter asks NetData to delete the coupon for the user id in M9M10Setting. It never changes
 * its own list, so a removal only shows once setList installs a new list. The Activity builds the
 * dialog, while the Context inflates rows and starts the detail screen.
 */
package com.elnetro.m9m10.adapt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.elnetro.m9m10.activity.account.MyCouponDetail;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;

import java.util.List;

public class MyCouponListAdapt extends MyBaseAdapt<Coupon>{

	private Bitmap defaultBitmap;
	
	private NetData netData;
	
	/**
	 * Used to build the confirmation dialog, separate from the context used for inflating and
	 * starting screens.
	 */
	private Activity activity;
	
	
	public MyCouponListAdapt(Activity activity, Context context,List<Coupon> list ,NetData netData) {
		this.activity = activity;
		this.context = context;
		this.list = list;
		this.netData = netData;
		defaultBitmap = ImageUtil.getImage(context, R.drawable.main_tab_bg);
	}

	@Override
	public void setList(List<Coupon> list){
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

	/**
	 * position is final because the row click listener reads it later.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		if(convertView == null){
			
			holderView = new HolderView();
			
			// Shares the mywine_item layout with MyWineListAdapt; its name and English-name fields
			// hold the title and expiry text here.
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
			
			final Coupon coupon = list.get(position);
			
			// A new listener is attached on every bind, replacing the one from the row's previous
			// position.
			aq.id(holderView.layout).clicked(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,MyCouponDetail.class);
					// The coupon id is read from list at click time, so it follows whatever list
					// setList has installed by then. The delete handler instead uses the coupon
					// captured at bind time.
					intent.putExtra("couponId", list.get(position).getCoupon_id());
					context.startActivity(intent);
				}
			});
			
			aq.id(holderView.wine_name).text(coupon.getEvent_title());
			// Only the end date is shown, after the validity label.
			aq.id(holderView.wine_enname).text("有效期："+coupon.getEnddate());
			
			aq.id(holderView.wine_logo).image(coupon.getCoupon_url(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
			aq.id(holderView.button_delete).clicked(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Deletion runs only from the positive button; the negative button has no
					// listener and just dismisses the dialog.
					new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否确认删除？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sends the user id, event id and coupon id; the list here is left
							// untouched.
							netData.runAction_DeleteCoupon(M9M10Setting.USERID, coupon.getEvent_id(), coupon.getCoupon_id());
							
						}
						
					}).setNegativeButton("取消", null).show();
					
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
