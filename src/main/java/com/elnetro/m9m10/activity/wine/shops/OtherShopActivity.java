/*
 * Lists other shops related to a given shop, reading that shop's id from the lowercase "shopid"
 * extra. It loads page 0 on create and further pages through RunAction. A tap opens the chosen
 * shop's detail and finishes this list, so Back from the new detail skips the list.
 */
package com.elnetro.m9m10.activity.wine.shops;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.ShopAdapt;
import com.elnetro.m9m10.data.Shop;
import com.elnetro.m9m10.http.NetData;

public class OtherShopActivity extends ListBaseActivity<ShopAdapt, Shop> {

	private String shopId ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The key is lowercase "shopid", matching what ShopDetailActivity.otherShop sends.
		shopId = getIntent().getStringExtra("shopid");
		listviewId = R.id.shop_listview;
		setContentView(R.layout.shops);

		// 设置适配器
		TbaseAdapter = new ShopAdapt(this, list, 1);
		initListView();

		// 设置顶部菜单
		initMenu(R.drawable.select_back, false, "", "选择商家");

		netData = new NetData(handler);
		netData.runAction_OtherShopList(shopId,0);
		
	}

	@Override
	protected void RunAction(int pageNum) {
		netData.runAction_OtherShopList(shopId, pageNum);
	}

	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, ShopDetailActivity.class);
		intent.putExtra("shopId", list.get(position).getShop_id());
		intent.putExtra("shopName", list.get(position).getShop_name());
		startActivity(intent);
		finish();
	}

}
