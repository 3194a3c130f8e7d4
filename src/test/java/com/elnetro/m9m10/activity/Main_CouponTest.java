/*
 * Tests the coupons tab: a first page of ten rows, a further page on scrolling, keyword search,
 * clearing the search box, and opening the shop list for a coupon's event. openCoupons switches to
 * the third tab and waits for the first page. ids reads the coupon ids straight from the adapter,
 * so a search result is checked by identity and order rather than by row text.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.host.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Main_CouponTest extends AppHost {

	@Test
	public void theCouponsTabListsPagesSearchesClearsAndOpensACouponsEvent() {
		MainActivity main = startApp();
		Main_Coupon coupons = openCoupons(main);
		ListView list = (ListView) coupons.findViewById(R.id.coupon_listview);
		assertEquals(Arrays.asList("新年香槟派对优惠券", "优惠：凭券消费满500减100", "活动时间：2026-02-01至2026-02-28", "下载3次"),
				rowTexts(list, 1));
		View screen = main.getWindow().getDecorView();
		// Layout runs before and after setSelection so the list knows its visible range; selecting
		// the tenth row reaches the page end and loads the next page, bringing the total to 12.
		layout(screen);
		list.setSelection(9);
		layout(screen);
		waitForRows(list, 12);

		EditText box = (EditText) coupons.findViewById(R.id.coupon_search);
		box.setText("香槟");
		coupons.findViewById(R.id.button1).performClick();
		// A search replaces the rows instead of appending, so the count settles at exactly the
		// four coupons that match 香槟.
		waitFor("the search's coupons", () -> list.getAdapter().getCount() == 4);
		assertEquals(Arrays.asList("c2", "c3", "c7", "c11"), ids(list));

		// The delete button only empties the box; searching again with an empty keyword brings
		// back the unfiltered first page of ten, not all twelve loaded before.
		coupons.findViewById(R.id.words_delete).performClick();
		assertEquals("", box.getText().toString());
		coupons.findViewById(R.id.button1).performClick();
		waitForRows(list, 10);
		assertEquals(10, list.getAdapter().getCount());

		layout(screen);
		// getChildAt takes an index among the visible children, so the adapter position 2 is
		// offset by the first visible position; the third coupon belongs to event e3.
		list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 2);
		Intent shops = nextStarted();
		assertEquals(EventBelongToShopActivity.class.getName(), shops.getComponent().getClassName());
		assertEquals("e3", shops.getStringExtra("wine_event_id"));
	}

	@Test
	public void aSearchWithNoMatchShowsAnEmptyList() {
		Main_Coupon coupons = openCoupons(startApp());
		ListView list = (ListView) coupons.findViewById(R.id.coupon_listview);
		((EditText) coupons.findViewById(R.id.coupon_search)).setText("啤酒");
		coupons.findViewById(R.id.button1).performClick();
		waitFor("an empty list", () -> list.getAdapter().getCount() == 0);
		// An empty result still shows the list and hides the progress bar instead of staying in
		// the loading state.
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, coupons.findViewById(R.id.progressBar1).getVisibility());
	}

	private static Main_Coupon openCoupons(MainActivity main) {
		main.findViewById(R.id.checkbox2).performClick();
		Main_Coupon coupons = currentTab(main);
		waitForRows((ListView) coupons.findViewById(R.id.coupon_listview), 10);
		return coupons;
	}

	private static List<String> ids(ListView list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ids.add(((Coupon) list.getAdapter().getItem(i)).getCoupon_id());
		}
		return ids;
	}
}
