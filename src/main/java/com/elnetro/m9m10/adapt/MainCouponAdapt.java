/*
 * Renders Coupon entries as rows showing the event title, a download count, the coupon content
 * with its amount in red, the event's start and end dates and an image loaded by URL. The list is
 * supplied at construction and replaced with setList. getView reads it by position each time a row
 * is bound. Row children are looked up once per inflated row and kept in a HolderView tag.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.List;

public class MainCouponAdapt extends MyBaseAdapt<Coupon>{

	/**
	 * Placeholder from main_tab_bg, shown while coupon images load; the failure fallback is
	 * default_logo instead.
	 */
	private Bitmap defaultBitmap;
	
	public MainCouponAdapt(Context context,List<Coupon> list) {
		this.context = context;
		this.list = list;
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
		// Position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		HolderView holderView = null;
		
		// Only a fresh row is inflated and searched; recycled rows reuse the tag.
		if(convertView == null){
			
			holderView = new HolderView();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.main_coupon_listview_item, null);
			
			holderView.coupon_logo = (ImageView) convertView.findViewById(R.id.coupon_logo);
			// The download count view is looked up under the id textView1.
			holderView.coupon_down_count = (TextView) convertView.findViewById(R.id.textView1);
			holderView.coupon_theme = (TextView) convertView.findViewById(R.id.coupon_theme);
			holderView.coupon_time = (TextView) convertView.findViewById(R.id.coupon_time);
			holderView.coupon_content = (TextView) convertView.findViewById(R.id.coupon_content);
			
			convertView.setTag(holderView);
			
		}else{
			
			holderView = (HolderView) convertView.getTag();
			
		}
		
		AQuery aq = new AQuery(convertView);
		
		if(list != null && list.size()>0){
			
			Coupon coupon = list.get(position);
			
			aq.id(holderView.coupon_theme).text(coupon.getEvent_title());
			
			// A count of 12 yields "下载12次"; the count is concatenated as is.
			aq.id(holderView.coupon_down_count).text("下载"+coupon.getDownload_count()+"次");
			
			String amount = coupon.getCoupon_content();
			// Null or empty content becomes "0", so amount.length() below never sees null and the
			// span is never empty.
			if(TextUtils.isEmpty(amount))
				amount = "0";
			SpannableStringBuilder builder=new SpannableStringBuilder("优惠："+amount);
			// highlight the amount after the 3-character prefix
			ForegroundColorSpan redSpan=new ForegroundColorSpan(context.getResources().getColor(R.color.red));
			// With amount "50" the text is "优惠：50" and the span covers indices 3 to 5. It is
			// exclusive at both ends, so text inserted at either edge stays uncoloured.
			builder.setSpan(redSpan, 3, 3+amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			aq.id(holderView.coupon_content).text(builder);
			
			// Dates are joined as given, so start A and end B become "活动时间：A至B". A null date
			// prints as "null" through string concatenation.
			aq.id(holderView.coupon_time).text("活动时间："+coupon.getStartdate()+"至"+coupon.getEnddate());
			
			// Coupon image from getCoupon_url, with the same cache, fallback and fade options as
			// the other adapters.
			aq.id(holderView.coupon_logo).image(coupon.getCoupon_url(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			
			
		}
		
		return convertView;
	}
	
	/**
	 * Row children cached once per inflated row.
	 */
	private class HolderView{
		ImageView coupon_logo;
		TextView coupon_down_count;
		TextView coupon_theme;
		TextView coupon_time;
		TextView coupon_content;
	}

}
