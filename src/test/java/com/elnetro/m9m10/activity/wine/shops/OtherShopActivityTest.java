package com.elnetro.m9m10.activity.wine.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.host.AppHost;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OtherShopActivityTest extends AppHost {

	@Test
	public void otherShopsListsAllButThisShopAndOneOpensItsDetail() {
		MyBDLocationHandle.location = null;
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox1).performClick();
		ListView nearby = (ListView) ((Activity) currentTab(main)).findViewById(R.id.arround_listview);
		waitForRows(nearby, 1);
		nearby.performItemClick(null, 0, 0);
		ShopDetailActivity shop = startNext();
		waitFor("the shop", () -> shop.isShow);
		ArrayList<View> found = new ArrayList<View>();
		shop.getWindow().getDecorView().findViewsWithText(found, "其他商家", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();

		OtherShopActivity others = startNext();
		ListView list = (ListView) others.findViewById(R.id.shop_listview);
		waitForRows(list, 10);
		assertEquals("[静安葡萄园餐厅, 地址:上海市南京西路17号, 西餐]", rowTexts(list, 0).toString());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertNotEquals("外滩红酒坊", rowTexts(list, i).get(0));
		}
		list.performItemClick(null, 1, 1);
		assertTrue(others.isFinishing());
		ShopDetailActivity other = startNext();
		waitFor("the other shop", () -> other.isShow);
		assertEquals("徐汇酒窖", ((TextView) other.findViewById(R.id.title)).getText().toString());
		assertTrue(texts(other.findViewById(R.id.shop_detail_base_msg)).size() > 0);
	}
}
