/*
 * Tests WineEventListActivity. The home event button opens a list with ten events per page, and 筛选
 * starts AllWineActivity for a result with flag 1 and request code 1. A returned wineTypeId
 * narrows the list, and an event row opens EventBelongToShopActivity with its id. pickWineType
 * plays the system's part through receiveResult, and ids reads event ids from the adapter's items.
 */
package com.elnetro.m9m10.activity.wine.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.wine.AllWineActivity;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.data.WineEventList;
import com.elnetro.m9m10.host.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class WineEventListActivityTest extends AppHost {

	@Test
	public void theEventButtonListsEventsTheFilterKeepsOneWineTypeAndAnEventOpensItsShops() {
		Main_HomePage home = currentTab(startApp());
		home.findViewById(R.id.btn_homepage_wineevent_btn).performClick();
		WineEventListActivity events = startNext();
		ListView list = (ListView) events.findViewById(R.id.wineEventList);
		waitForRows(list, 10);
		assertEquals(10, list.getAdapter().getCount());

		pickWineType(events, "t2");
		waitForRows(list, 3);
		// Type t2 keeps e2, e6 and e10, every fourth event from e2.
		assertEquals(Arrays.asList("e2", "e6", "e10"), ids(list));

		// Laying out first makes getChildAt(1) a real row; row 1 is e6.
		layout(list.getRootView());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent shops = nextStarted();
		assertEquals(EventBelongToShopActivity.class.getName(), shops.getComponent().getClassName());
		assertEquals("e6", shops.getStringExtra("wine_event_id"));
	}

	@Test
	public void aPickedTypeEmptiesTheListAndReloadsFromItsFirstPageAfterLaterPages() {
		WineEventListActivity events = Robolectric.buildActivity(WineEventListActivity.class).setup().get();
		ListView list = (ListView) events.findViewById(R.id.wineEventList);
		waitForRows(list, 10);
		layout(events.getWindow().getDecorView());
		// Selecting row 9 between layouts scrolls to the bottom, which loads the second page up to
		// 13 rows.
		list.setSelection(9);
		layout(events.getWindow().getDecorView());
		waitForRows(list, 13);

		pickWineType(events, "t1");
		// The list is emptied at once, before any reload has returned.
		assertEquals(0, list.getAdapter().getCount());
		waitForRows(list, 1);
		// The reload starts again from the first page, giving the four t1 events rather than
		// later-page rows.
		assertEquals(Arrays.asList("e1", "e5", "e9", "e13"), ids(list));
	}

	/** Taps 筛选, checks the picker it asks for, and returns the type to the list as the system would. */
	private static void pickWineType(WineEventListActivity events, String typeId) {
		events.findViewById(R.id.choose).performClick();
		IntentForResult picker = shadowOf(events).getNextStartedActivityForResult();
		assertEquals(AllWineActivity.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(1, picker.intent.getIntExtra("flag", 0));
		assertEquals(1, picker.requestCode);
		// The result arrives as RESULT_OK with the type id, just as the system would deliver it to
		// the list.
		shadowOf(events).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("wineTypeId", typeId));
	}

	private static List<String> ids(ListView list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The adapter's items are WineEventList objects, so each id is read from the item
			// rather than from the row's text.
			ids.add(((WineEventList) list.getAdapter().getItem(i)).getWine_event_id());
		}
		return ids;
	}
}
