/*
 * Tests the list of one shop's wines, opened from the first nearby shop. It checks the first row,
 * the intent that a tap sends to the wine detail, and that reaching the end of the first ten rows
 * loads the rest.
 */
package com.elnetro.m9m10.activity.wine.shops;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.host.AppHost;

import org.junit.Test;

public class ShopToAllWinesActivityTest extends AppHost {

	/** Opens the first shop's wines from the nearby tab; with no position s1 comes first. */
	private ListView firstShopsWines() {
		// Row 0 of the nearby list is shop s1, the same shop the ShopDetailActivity tests open.
		ShopDetailActivity shop = ShopDetailActivityTest.openShop(0);
		tap(shop, "所有美酒");
		ShopToAllWinesActivity wines = startNext();
		ListView list = (ListView) wines.findViewById(R.id.wine_allwine_list);
		waitForRows(list, 10);
		return list;
	}

	@Test
	public void allWinesListsTheShopsWinesAndOneOpensItsDetail() {
		ListView list = firstShopsWines();
		assertEquals("[波尔多干红, Bordeaux Rouge]", rowTexts(list, 0).toString());
		list.performItemClick(null, 1, 1);
		// The intent is only read, so the detail screen is not started. It must name
		// WineDetailActivity and carry the tapped row's id and name.
		Intent next = nextStarted();
		assertEquals(WineDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("w2", next.getStringExtra("wineId"));
		assertEquals("梅多克干红", next.getStringExtra("wineName"));
	}

	@Test
	public void scrollingToTheEndOfTheFirstTenAppendsTheSecondPage() {
		ListView list = firstShopsWines();
		View screen = list.getRootView();
		layout(screen);
		// Layout gives the list a size, and selecting row 9 after it puts the list's end on
		// screen, which asks for the next page.
		list.setSelection(9);
		layout(screen);
		waitForRows(list, 12);
		// Exactly twelve rows: the second page adds its two rows without repeating the first ten.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("马尔贝克干红", rowTexts(list, 10).get(0));
		assertEquals("仙粉黛干红", rowTexts(list, 11).get(0));
	}
}
