/*
 * Shows one shop wine together with the dishes it matches. The wine's name, logo, food note and a
 * number from the intent are set at once in onCreate. NetData is then asked for the shop's dish
 * list, and the handler's message 0 puts it into a ViewFlow of dish images with a circle
 * indicator. The foods field is shared by the handler and the swipe listener: after a swipe, the
 * name and introduction texts are refilled from the dish at the new position.
 */
package com.elnetro.m9m10.activity.wine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.data.ShopInCateList;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@SuppressLint("HandlerLeak")
public class MatchFoodActivity extends BaseActivity{
	private ViewFlow viewFlow ;
	private CircleFlowIndicator indic;
	private ShopWineIdList wine;
	private String shopId;
	private int position;
	private List<ShopInCateList> foods;
	private Bitmap defaultBitmap;
	private ImageAdapt imageAdapt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate and the layout are set up.
		shopId = getIntent().getStringExtra("shopId");
		wine = (ShopWineIdList)getIntent().getSerializableExtra("wine");
		position = getIntent().getIntExtra("position", 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winematchfood);
		initMenu(R.drawable.select_back, false, "", "美酒美食搭配");
		// The list starts empty, so the adapter reports no items until message 0 arrives.
		foods = new ArrayList<ShopInCateList>();
		viewFlow = (ViewFlow)findViewById(R.id.viewflow_match);
		imageAdapt = new ImageAdapt(this,foods);
		viewFlow.setAdapter(imageAdapt, 1);
		viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener(){

			@Override
			public void onSwitched(View view, int position) {
				// The listener reads the foods field, which message 0 replaces, so the swipe
				// position indexes the fetched list.
				aq.id(R.id.textView5).text(foods.get(position).getCate_name());
				aq.id(R.id.textView6).text(foods.get(position).getCate_introduce());
			}});
		
		
		aq.id(R.id.textView9).text(wine.getWine_food());
		indic = (CircleFlowIndicator)findViewById(R.id.viewflowindic);
		defaultBitmap = ImageUtil.getImage(this, R.drawable.default_logo);
		aq.id(R.id.match_food_name).text(wine.getWine_name());
		aq.id(R.id.wine_logo).image(wine.getWine_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
		// The position extra is shown as text; it becomes "0" when the intent leaves it out.
		aq.id(R.id.textView2).text(""+position);
		// The reply for this shop and wine comes back to the handler as message 0.
		new NetData(handler).runAction_ShopInCateList(shopId, wine.getWine_id());
	}

	
	/**
	 * Builds a fresh ImageView for each position, ignoring convertView, and sizes it to a fixed
	 * 136 by 88 through Gallery.LayoutParams.
	 */
	class ImageAdapt extends BaseAdapter{
		List<ShopInCateList> logos;
		private Context context;
		private Bitmap defaultBitmap;
		ImageAdapt(Context context,List<ShopInCateList> logos){
			this.context = context;
			this.logos = logos;
			defaultBitmap = ImageUtil.getImage(context, R.drawable.default_logo);
		}
		
		/**
		 * Only swaps the list reference, so the caller must call notifyDataSetChanged afterwards.
		 */
		public void setList(List<ShopInCateList> logos){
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
			ImageView i = new ImageView(context);
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			i.setLayoutParams(new Gallery.LayoutParams(136, 88));
			// The dish logo loads with a fade-in, and the default bitmap stands in while it loads
			// or if it fails.
			new AQuery(i).id(i).image(logos.get(position).getCate_logo(), true, true, 0, R.drawable.default_logo, defaultBitmap, AQuery.FADE_IN);
			return i;
		}
		
	}
	
	
	
	/**
	 * Only message 0 is acted on; every other code is dropped.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {

			switch (msg.what) {
			case 0:
				// Message 0 carries the dish list. The first dish, if any, fills the texts because
				// no switch event has fired yet.
				foods = (List<ShopInCateList>)msg.obj;
				if (!foods.isEmpty()) {
					aq.id(R.id.textView5).text(foods.get(0).getCate_name());
					aq.id(R.id.textView6).text(foods.get(0).getCate_introduce());
				}
				// The adapter gets the same list object as the foods field, so image positions and
				// text positions agree.
				imageAdapt.setList(foods);
				imageAdapt.notifyDataSetChanged();
				// The indicator is attached and shown only once the dishes have arrived.
				viewFlow.setFlowIndicator(indic);
				indic.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
}
