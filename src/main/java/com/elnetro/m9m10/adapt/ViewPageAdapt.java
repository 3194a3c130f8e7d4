/*
 * Shows one page per ShopWineIdList entry in a ViewPager, each page a MyFragment that fetches the
 * foods matched to that wine and steps through them. getItem builds each fragment from a list
 * entry plus the shared shopId. In onCreate the fragment reads both from its arguments and starts
 * a NetData request. The reply comes back to the fragment's handler as message 0 carrying a List
 * of ShopInCateList, and change then draws the food at posotion. The previous and next buttons
 * move posotion within the list and redraw.
 */
package com.elnetro.m9m10.adapt;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.ShopInCateList;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The inner fragment takes its wine and shopId from its arguments, so the fragment manager can
 * build it again through its public no-argument constructor.
 */
@SuppressLint({ "HandlerLeak" })
public class ViewPageAdapt extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener{

	// Backs getCount and getItem; setList only swaps the reference, so the pager sees new entries
	// once notifyDataSetChanged is called.
	private List<ShopWineIdList> list;
	private String shopId;
	public ViewPageAdapt(FragmentManager fm) {
		super(fm);
	}

	public ViewPageAdapt(FragmentManager fm,List<ShopWineIdList> list,String shopId) {
		this(fm);
		this.shopId = shopId;
		this.list = list;
	}
	
	public void setList(List<ShopWineIdList> list){
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter reuses a fragment it has already added for this position, so this
		// runs only when the page has no fragment yet.
		return new MyFragment(list.get(position), shopId);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 *创建Fragment
	 */
	public static class MyFragment extends Fragment{
		private String shopId;
		private ShopWineIdList shopWine;
		private List<ShopInCateList> foods;
		/**
		 * Index into foods of the food on screen. It is reset to 0 on each reply and kept between
		 * 0 and foods.size()-1 by the buttons.
		 */
		private int posotion = 0;
		private AQuery aq;
		private Bitmap defaultBitmap;
		public MyFragment() {
		}

		/**
		 * Putting the values in the arguments Bundle lets the system rebuild the fragment through
		 * the no-argument constructor; putSerializable needs shopWine to be Serializable.
		 */
		MyFragment(ShopWineIdList shopWine, String shopId){
			Bundle args = new Bundle();
            args.putSerializable("shopWine",shopWine );
            args.putString("shopId", shopId);
            setArguments(args);
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			foods = new ArrayList<ShopInCateList>();
			// Decoded once and used by both image calls as the picture shown while a logo loads.
			defaultBitmap = ImageUtil.getImage(getActivity(), R.drawable.default_logo);
			shopWine = (ShopWineIdList) getArguments().getSerializable("shopWine");
			shopId = getArguments().getString("shopId");
			NetData net = new NetData(handler);
			// The request needs the shop and the wine id; its reply arrives later on handler.
			net.runAction_ShopInCateList(shopId, shopWine.getWine_id());
			
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.winematchfooditem,null);
			aq = new AQuery(view);
			// AQuery arguments: memory and file caching on, target width 0, default_logo if
			// loading fails, defaultBitmap while it loads, then a fade-in.
			aq.id(R.id.matchfood_winetlogo).image(shopWine.getWine_logo(), true, true, 0,R.drawable.default_logo,defaultBitmap,AQuery.FADE_IN);
			// Before the reply foods is empty, so this draws nothing.
			change(aq);
			aq.id(R.id.matchfood_pre_food).clicked(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(posotion > 0){
						System.out.println("posotion:"+posotion);
						posotion--;
						change(aq);
					}
				}
			});
			aq.id(R.id.matchfood_next_food).clicked(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// With no foods, size()-1 is -1, so this button does nothing.
					if(posotion < foods.size()-1){
						System.out.println("posotion:"+posotion);
						posotion++;
						change(aq);
					}
				}
			});
			return view;
		}
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
		
		/**
		 * Created when the fragment is constructed, so it dispatches on that thread's looper. What
		 * 0 is the only message acted on.
		 */
		protected Handler handler = new Handler(){

			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 0:
					foods = (List<ShopInCateList>) msg.obj;
					posotion = 0;
					change(aq);
					break;

				default:
					break;
				}
			
			}
		};
		/**
		 * Draws nothing while foods is null or posotion is past its end. For example, with three
		 * foods and posotion 1, it shows the second name and logo.
		 */
		public void change(AQuery aq){
			if(foods != null && posotion<foods.size()){
				aq.id(R.id.matchfood_food_name).text(foods.get(posotion).getCate_name());
				aq.id(R.id.matchfood_food_logo).image(foods.get(posotion).getCate_logo(), true, true, 0, R.drawable.default_logo,defaultBitmap,AQuery.FADE_IN);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		
	}
}
