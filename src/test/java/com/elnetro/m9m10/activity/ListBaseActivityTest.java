/*
 * Runs the app against the StubBackend provided through AppHost and checks how list screens handle
 * loading, failures and paging. The tests cover a stopped backend with the retry panel, an error
 * reply whose text is toasted, and scrolling that appends a second page. Each starts the app fresh
 * and waits on the UI rather than on the network calls directly.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.host.AppHost;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListBaseActivityTest extends AppHost {

	@Test
	public void withTheBackendStoppedTheRetryPanelShowsAndItsButtonLoadsTheListOnceItIsBack() throws Exception {
		// The port is read before stopping so the restarted backend listens where the app already
		// points.
		int port = backend.port();
		backend.stop();
		Main_HomePage home = currentTab(startApp());
		View panel = home.findViewById(R.id.layout_setting);
		// With the backend down, the list hides and the retry panel shows with its network-error
		// text.
		waitFor("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
		ListView list = (ListView) home.findViewById(R.id.main_homepage_listview);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals("网络异常", ((TextView) home.findViewById(R.id.tip_text)).getText().toString());

		backend = StubBackend.start(port);
		home.findViewById(R.id.setting).performClick();
		// After the restart, one tap on the panel's button must load a full page of 10 rows and
		// hide the panel again.
		waitForRows(list, 10);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void aServerErrorIsToastedWithItsTextAndStopsTheSpinner() {
		Main_HomePage home = currentTab(startApp());
		ListView events = (ListView) home.findViewById(R.id.main_homepage_listview);
		waitForRows(events, 10);
		// The first event is withdrawn on the backend after the list came.
		backend.table("events").remove(0);
		events.performItemClick(null, 0, 0);
		EventBelongToShopActivity shops = startNext();
		waitFor("the toast", () -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
		// The spinner must be hidden and the list left empty after the error.
		assertEquals(View.GONE, shops.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(0, ((ListView) shops.findViewById(R.id.shop_listview)).getAdapter().getCount());
	}

	@Test
	public void scrollingToTheEndOfAFullPageAppendsTheNextPage() {
		MainActivity main = startApp();
		Main_HomePage home = currentTab(main);
		ListView list = (ListView) home.findViewById(R.id.main_homepage_listview);
		waitForRows(list, 10);
		View screen = main.getWindow().getDecorView();
		layout(screen);
		// Selecting row 9 reaches the last row of the first 10-row page, which triggers the next
		// page; the layout calls let the list notice the scroll.
		list.setSelection(9);
		layout(screen);
		// 13 rows means the second page added 3, and the first and last rows are checked by their
		// text.
		waitForRows(list, 13);
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("波尔多品鉴周\n到店消费享8折优惠", rowTexts(list, 0).get(0));
		assertEquals("仲夏起泡酒节\n到店消费享8折优惠", rowTexts(list, 12).get(0));
	}
}
