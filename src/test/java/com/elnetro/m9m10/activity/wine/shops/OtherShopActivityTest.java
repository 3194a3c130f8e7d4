/*
 * From the first nearby shop's detail, opens the other-shops list and checks that it leaves out
 * the opened shop. It then checks that a tap closes the list and opens the picked shop's detail.
 */
package com.elnetro.m9m10.activity.wine.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.host.AppHost;

import org.junit.Test;

public class OtherShopActivityTest extends AppHost {

	@Test
	public void otherShopsListsAllButThisShopAndOneOpensItsDetail() {
		ShopDetailActivity shop = ShopDetailActivityTest.openShop(0);
		tap(shop, "其他商家");

		OtherShopActivity others = startNext();
		ListView list = (ListView) others.findViewById(R.id.shop_listview);
		waitForRows(list, 10);
		assertEquals("[静安葡萄园餐厅, 地址:上海市南京西路17号, 西餐]", rowTexts(list, 0).toString());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Every row the adapter holds is checked, not only the ten that were waited for.
			assertNotEquals("外滩红酒坊", rowTexts(list, i).get(0));
		}
		list.performItemClick(null, 1, 1);
		// The list finishes itself as soon as a shop is picked.
		assertTrue(others.isFinishing());
		ShopDetailActivity other = startNext();
		// The detail loads in the background, so the test waits for isShow before reading the
		// title.
		waitFor("the other shop", () -> other.isShow);
		assertEquals("徐汇酒窖", ((TextView) other.findViewById(R.id.title)).getText().toString());
		assertTrue(texts(other.findViewById(R.id.shop_detail_base_msg)).size() > 0);
	}
}
