/*
 * Shows the details of one wine chosen by id. onCreate asks NetData for the detail, and the
 * handler's message 0 fills the texts, the star rating and the image ViewFlow. Button methods here
 * open the wine's shops, collect, praise, share or comment on it; the collect and praise replies
 * come back as messages 4 and 3. Missing login and missing network are turned into messages 10 and
 * 11 for the same handler. The detail field stays null until message 0 brings a result, and
 * sharing passes whatever it holds.
 */
package com.elnetro.m9m10.activity.wine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elnetro.m9m10.BaseActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.comment.WineCommentActivity;
import com.elnetro.m9m10.activity.wine.shops.WinePertainToShopActivity;
import com.elnetro.m9m10.data.PraiseWine;
import com.elnetro.m9m10.data.WineCollect;
import com.elnetro.m9m10.data.WineDetail;
import com.elnetro.m9m10.data.WineLogo;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.CommonUtils;
import com.elnetro.m9m10.util.ImageUtil;
import com.elnetro.m9m10.util.M9M10Setting;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@SuppressLint("HandlerLeak")
public class WineDetailActivity extends BaseActivity {

	private ViewFlow viewFlow;

	private CircleFlowIndicator indic;

	private ImageAdapt imageAdapt;

	private List<WineLogo> list;

	private String wine_id;
	private String wine_name;
	
	private NetData netData;
	private WineDetail detail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The id and name extras are read before super.onCreate; the name becomes the menu title.
		wine_id = getIntent().getStringExtra("wineId");
		wine_name = getIntent().getStringExtra("wineName");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_detail);
		ImageUtil.getImage(this,
				R.drawable.main_tab_bg);
		initMenu(R.drawable.select_back, false, "", wine_name);
		list = new ArrayList<WineLogo>();
		viewFlow = (ViewFlow) findViewById(R.id.viewflow_winedetail);
		indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);

		imageAdapt = new ImageAdapt(this, list);
		viewFlow.setAdapter(imageAdapt, 1);
		netData = new NetData(handler);
		// The reply arrives in the handler as message 0 carrying a WineDetail.
		netData.runAction_WineDetail(wine_id);
	}

	protected Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {

			switch (msg.what) {
			case 0:
				detail = (WineDetail)msg.obj;
				// A null detail leaves every view as it was and keeps the indicator hidden.
				if(detail!=null){
					aq.id(R.id.wine_detail_country).text("产         地："+detail.getWine_country());
					aq.id(R.id.wine_detail_putao).text("葡 萄 品 种："+detail.getWine_breed());
					aq.id(R.id.wine_detail_price).text("餐厅指导价："+detail.getWine_pricearea());
					aq.id(R.id.winedetail_collect_count).text(detail.getWine_collect_count());
					aq.id(R.id.winedetail_comment_count).text(detail.getWine_comment_count());
					aq.id(R.id.winedetail_praise_count).text(detail.getWine_praisecount());
					 aq.id(R.id.wine_detail_stroy).text(detail.getWine_brandstory());
					 aq.id(R.id.wine_detail_introduce).text(detail.getWine_introduce());
					 // One block of text joins the name and seven labelled fields, one per line.
					 aq.id(R.id.wine_detail_pingjian).text(
							 detail.getWine_name()+"\n"
							 +"产地:"+detail.getWine_country()+"\n"
							 +"颜色:"+detail.getWine_color()+"\n"
							 +"酒香:"+detail.getWine_smell()+"\n"
							 +"口味:"+detail.getWine_taste()+"\n"
							 +"葡萄品种:"+detail.getWine_breed()+"\n"
							 +"窖藏潜力:"+detail.getWine_potentia()+"\n"
							 +"配餐建议:"+detail.getWine_foodmatches());
					 // The adapter takes the detail's logo list, and notifyDataSetChanged below
					 // redraws the images.
					 imageAdapt.setList(detail.getWine_logos());
					 // The star text is parsed and capped at five: "7" shows 5 stars, "3" shows 3,
					 // and a text that is not a number throws and leaves the rating unchanged.
					 if(detail.getWine_starlevel()!=null){
						 try{
						 int starLevel = Integer.parseInt(detail.getWine_starlevel());
						 if(starLevel>5)
							 starLevel=5;
						 aq.id(R.id.ratingBar1).getRatingBar().setRating(starLevel);
						 }catch(Exception e){
							 
						 }
					 }
					 imageAdapt.notifyDataSetChanged();
					 viewFlow.setFlowIndicator(indic);
					 indic.setVisibility(View.VISIBLE);
				}
				break;
			// Replies with codes 5, 6 and 7 are dropped without any message.
			case 5:
			case 6:
			case 7:
				break;
			case 10:
				M9M10Setting.showLoginDialog(WineDetailActivity.this, "是否登录");
				break;
			case 11:
				Toast.makeText(getApplicationContext(),
						"网络异常", Toast.LENGTH_SHORT)
						.show();
				break;
			// Collecting counts as done when the reply carries a wine id, even an empty one.
			case 4:
				WineCollect collect = (WineCollect)msg.obj;
				if(collect.getWine_id()!=null){
					Toast.makeText(getApplicationContext(),
							"美酒收藏成功", Toast.LENGTH_SHORT)
							.show();
				}else{
					Toast.makeText(getApplicationContext(),
							"美酒收藏失败", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			// Praise counts as done only when the reply's wine id is neither null nor empty.
			case 3:
				PraiseWine p = (PraiseWine)msg.obj;
				if(!TextUtils.isEmpty(p.getWine_id())){
					Toast.makeText(getApplicationContext(),
							"赞酒成功", Toast.LENGTH_SHORT)
							.show();
				}else{
					Toast.makeText(getApplicationContext(),
							"赞酒失败", Toast.LENGTH_SHORT)
							.show();
				}
				break;
				
			// Any other code must carry an object, whose text is shown as a toast.
			default:
				Toast.makeText(getApplicationContext(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();

				break;
			}
		}
	};

	/**
	 * Opens the list of shops for this wine, passing only its id.
	 */
	public void lookUpShop(View v) {
		Intent intent = new Intent(WineDetailActivity.this,
				WinePertainToShopActivity.class);
		intent.putExtra("wineId", wine_id);
		startActivity(intent);
	}

	/**
	 * Network is checked first and login second, so with neither only the network toast appears.
	 */
	public void collectWine(View v) {
		if (CommonUtils.isNetworkAvailable(this)) {
			if (TextUtils.isEmpty(M9M10Setting.USERID)) {
				handler.sendEmptyMessage(10);
			} else {
				netData.runAction_WineCollect(wine_id, M9M10Setting.USERID);
			}
		} else {
			handler.sendEmptyMessage(11);
		}
	}
	
	/**
	 * Praising needs only a network connection, not a logged-in user.
	 */
	public void praiseWine(View v) {
		if (CommonUtils.isNetworkAvailable(this)) {
				netData.runAction_PraiseWine(wine_id);
		} else {
			handler.sendEmptyMessage(11);
		}
	}
	
	/**
	 * Sharing needs a network connection, a logged-in user and a weibo login; each missing step
	 * shows its own dialog or toast.
	 */
	public void shareWine(View v) {
		if (CommonUtils.isNetworkAvailable(this)) {
				if(TextUtils.isEmpty(M9M10Setting.USERID)){
					M9M10Setting.showLoginDialog(this, "请用微博登录,是否登录");
				}else{
					// login flags 2 and 3 are the two weibo account types
					if(M9M10Setting.LOGIN_FLAG==2||M9M10Setting.LOGIN_FLAG==3){
						M9M10Setting.startShare(this,detail);
					}else{
						M9M10Setting.showLoginDialog(this, "非微博账号，请用微博登录");
					}
				}
		} else {
			handler.sendEmptyMessage(11);
		}
	}

	/**
	 * Commenting checks only for a logged-in user, not for a network connection, and passes flag 1
	 * to the comment screen.
	 */
	public void commentWine(View v) {
		if (!TextUtils.isEmpty(M9M10Setting.USERID)) {
			Intent intent = new Intent(WineDetailActivity.this,
					WineCommentActivity.class);
			intent.putExtra("wineId", wine_id);
			intent.putExtra("flag", 1);
			startActivity(intent);
		} else {
			handler.sendEmptyMessage(10);
		}
	}

}
