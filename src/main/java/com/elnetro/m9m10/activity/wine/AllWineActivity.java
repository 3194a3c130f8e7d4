/*
 * Shows the list of wine types, filled from the local cache through DBHelper when that holds any,
 * or else fetched page by page through NetData. A data-set observer on the adapter writes the list
 * back to the cache on each change. Tapping a type either returns its id to the calling screen
 * (when the intent's flag is 1) or opens WineTypeTabActivity for that type.
 */
package com.elnetro.m9m10.activity.wine;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.adapt.AllWineListAdapt;
import com.elnetro.m9m10.data.WineTypeList;
import com.elnetro.m9m10.db.DBHelper;
import com.elnetro.m9m10.http.NetData;

public class AllWineActivity  extends ListBaseActivity<AllWineListAdapt,WineTypeList>{
	private int flag = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listviewId=R.id.wine_allwine_list;
		
		// A flag of 1 puts the screen in picker mode; a missing extra gives 0, the browsing mode.
		flag = getIntent().getIntExtra("flag", 0);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_allwine);
		TbaseAdapter=new AllWineListAdapt(this, list, null);
		initListView();
		initMenu(R.drawable.select_back,false,"","全部美酒");
		// The types kept by an earlier visit; the types shown are kept again.
		list.addAll(new DBHelper(this).<WineTypeList>getAllWine());
		TbaseAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				new DBHelper(AllWineActivity.this).saveAllWine(list);
			}
		});
		// With cached types no request is sent; message 100 goes straight to the handler instead.
		if(list!=null&&list.size()>0){
			System.out.println("从缓存中获取数据");
			handler.sendEmptyMessage(100);
		}else{
			netData=new NetData(handler);
			// The first fetch asks for page 0.
			netData.runAction_WineTypeList(0);
		}
	}

	
	@Override
	protected void RunAction(int pageNum) {
		// Later pages are fetched with the page number given by the base list class.
		netData.runAction_WineTypeList(pageNum);
	}
	
	@Override
	protected void ItemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		// Picker mode hands the chosen type id back as the result and closes this screen.
		if(flag == 1){
			Intent intent = new Intent();
			intent.putExtra("wineTypeId", list.get(position).getWine_type_id());
			setResult(RESULT_OK, intent);
			finish();
		}else{
			Intent intent = new Intent(AllWineActivity.this,WineTypeTabActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("wineTypeId", list.get(position).getWine_type_id());
			intent.putExtra("type_name", list.get(position).getWine_type_name());
			startActivity(intent);
		}
	}
	
	
}
