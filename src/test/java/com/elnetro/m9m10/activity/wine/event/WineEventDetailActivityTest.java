/*
 * Tests the event detail reached from the home tab's first event. openDetail is public and static
 * so the share tests can reuse it. It taps the event, then a shop row in
 * EventBelongToShopActivity, and waits until that shop's address shows. Backend rows are seeded or
 * read through the inherited backend. A coupon download needs a login and records one downloads
 * row with an eight-digit code.
 */
package com.elnetro.m9m10.activity.wine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.activity.wine.shops.EventBelongToShopActivity;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.google.gson.JsonObject;

import java.util.Arrays;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WineEventDetailActivityTest extends AppHost {

	@Test
	public void aHomeEventListsItsShopsAndAShopShowsTheEventThereAndOpensTheShop() {
		// Two shop_comments rows for s2 are added before the detail opens; the count checked below
		// for that detail is 2.
		for (String id : new String[] { "k1", "k2" }) {
			JsonObject comment = new JsonObject();
			comment.addProperty("comment_id", id);
			comment.addProperty("shop_id", "s2");
			backend.table("shop_comments").add(comment);
		}
		// Row 1 is the s2 shop, as the title and the shop intent confirm.
		WineEventDetailActivity detail = openDetail(1);
		assertEquals("商家活动——静安葡萄园餐厅", text(detail, R.id.title));
		assertEquals("活动时间:2026-01-01至2026-01-28", text(detail, R.id.event_time));
		assertEquals("每桌限用一张，不与其他优惠同享。", text(detail, R.id.event_detail_guize));
		assertEquals("波尔多品鉴周：精选佳酿配特色美食。", text(detail, R.id.event_detail_match));
		assertEquals("2", text(detail, R.id.wine_event_collect_count));

		detail.findViewById(R.id.wine_ctrl_shopdetail).performClick();
		Intent shop = nextStarted();
		assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("s2", shop.getStringExtra("shopId"));
		assertEquals("静安葡萄园餐厅", shop.getStringExtra("shopName"));
	}

	@Test
	public void aLoggedInDownloadKeepsTheEventsCouponForTheUserWithACode() {
		M9M10Setting.USERID = "u1";
		// Setting a login first lets the download go through instead of raising the login dialog.
		M9M10Setting.LOGIN_FLAG = 1;
		WineEventDetailActivity detail = openDetail(0);
		detail.findViewById(R.id.button1).performClick();
		waitFor("the toast", () -> "优惠券已保存到“我的优惠券”".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one downloads row, carrying the user, coupon c1, event e1 and shop s1, and the
		// coupon's download_count goes from none to 1.
		assertEquals(1, backend.table("downloads").size());
		JsonObject download = backend.table("downloads").get(0).getAsJsonObject();
		for (String[] field : new String[][] { { "user_id", "u1" }, { "coupon_id", "c1" }, { "event_id", "e1" },
				{ "shop_id", "s1" } }) {
			assertEquals(field[1], StubBackend.str(download, field[0]));
		}
		assertTrue(StubBackend.str(download, "download_code").matches("\\d{8}"));
		assertEquals("1", StubBackend.str(backend.find("coupons", "coupon_id", "c1"), "download_count"));
	}

	@Test
	public void aDownloadWithoutLoginAsksToLogInAndKeepsNothing() {
		WineEventDetailActivity detail = openDetail(0);
		detail.findViewById(R.id.button1).performClick();
		waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Opening the login screen stores no download.
		assertEquals(0, backend.table("downloads").size());
	}

	/** From the app's start: taps the home tab's first event, then the shop at the row, and waits for the detail. */
	public static WineEventDetailActivity openDetail(int shopRow) {
		Main_HomePage home = currentTab(startApp());
		tap((ListView) home.findViewById(R.id.main_homepage_listview), 0);
		EventBelongToShopActivity shops = startNext();
		ListView list = (ListView) shops.findViewById(R.id.shop_listview);
		waitForRows(list, 3);
		assertEquals(3, list.getAdapter().getCount());
		// Only the first three texts of row 0 are compared.
		assertEquals(Arrays.asList("外滩红酒坊", "地址:上海市中山东一路10号", "法餐"), rowTexts(list, 0).subList(0, 3));
		tap(list, shopRow);
		WineEventDetailActivity detail = startNext();
		// The address tells row 0 from row 1, the only rows the tests pass; any other row would
		// wait on the row-1 address.
		String address = shopRow == 0 ? "上海市中山东一路10号" : "上海市南京西路17号";
		waitFor("the detail", () -> address.equals(text(detail, R.id.event_detail_addr)));
		return detail;
	}

	/**
	 * Overloads the inherited tap for lists. It waits for the row, lays the view out so children
	 * exist, and passes the row's child view, found by offsetting with the first visible position
	 * (row 1 with first visible 0 gives child 1).
	 */
	private static void tap(ListView list, int row) {
		waitForRows(list, row + 1);
		layout(list.getRootView());
		list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
	}

}
