package com.elnetro.m9m10.activity.wine.shops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.host.AppHost;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShopToAllWinesActivityTest extends AppHost {

	/** Opens the first shop's wines from the nearby tab; with no position s1 comes first. */
	private ListView firstShopsWines() {
		MyBDLocationHandle.location = null;
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox1).performClick();
		ListView shops = (ListView) ((Activity) currentTab(main)).findViewById(R.id.arround_listview);
		waitForRows(shops, 1);
		shops.performItemClick(null, 0, 0);
		ShopDetailActivity shop = startNext();
		waitFor("the shop", () -> shop.isShow);
		ArrayList<View> found = new ArrayList<View>();
		shop.getWindow().getDecorView().findViewsWithText(found, "所有美酒", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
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
		list.setSelection(9);
		layout(screen);
		waitForRows(list, 12);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("马尔贝克干红", rowTexts(list, 10).get(0));
		assertEquals("仙粉黛干红", rowTexts(list, 11).get(0));
	}
}
