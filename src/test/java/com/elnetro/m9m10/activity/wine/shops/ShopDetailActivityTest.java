/*
 * Tests a shop's detail screen reached from the nearby tab: its rows, hiding and showing the
 * details, the introduction screen, the call dialog, the map and the events button. openShop is
 * shared with the other shop tests. It makes the nearby list load without a position, so a row
 * number always names the same shop. A shop with empty fields checks that only filled rows show.
 */
package com.elnetro.m9m10.activity.wine.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.location.MyBaiduMapActivity;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventListActivity;
import com.elnetro.m9m10.host.AppHost;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopDetailActivityTest extends AppHost {

	/** Opens the shop of the nearby list's row; with no position the list is in the data's order. */
	public static ShopDetailActivity openShop(int row) {
		// A location left by an earlier test would reorder the list. Clearing it, and enabling the
		// network provider in Robolectric's location manager, keeps the rows in the backend's
		// order.
		MyBDLocationHandle.location = null;
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity main = startApp();
		// This click switches the main screen to the tab whose list is arround_listview.
		main.findViewById(R.id.checkbox1).performClick();
		ListView list = (ListView) currentTab(main).findViewById(R.id.arround_listview);
		waitForRows(list, 10);
		// The first page has ten rows. The screen is laid out, row 9 is selected and the screen is
		// laid out again, so the list's end is on screen and the second page loads. This is why
		// row 11 can be reached.
		View screen = main.getWindow().getDecorView();
		layout(screen);
		list.setSelection(9);
		layout(screen);
		waitForRows(list, row + 1);
		// Only rows up to the requested one are waited for; row 0 needs just one.
		list.performItemClick(null, row, row);
		ShopDetailActivity shop = startNext();
		waitFor("the shop's details", () -> shop.isShow);
		return shop;
	}

	private static List<String> rows(Activity shop, int id) {
		return texts(shop.findViewById(id));
	}

	@Test
	public void theDetailShowsPicturesAndRowsTogglesItsDetailsAndOpensTheIntroductionTheCallAndTheMap() {
		ShopDetailActivity shop = openShop(0);
		assertEquals("外滩红酒坊", ((TextView) shop.findViewById(R.id.title)).getText().toString());
		assertEquals("外滩红酒坊，环境优雅，酒品丰富。",
				((TextView) shop.findViewById(R.id.shop_detail_test_intro)).getText().toString());
		assertEquals(View.VISIBLE, shop.findViewById(R.id.viewflowindic).getVisibility());
		// The texts skip empty views, so each entry is a field that the shop has filled.
		assertEquals("[露台景观, 11:00-24:00, 红酒、香槟, 朋友聚会, 法餐, 021-63210000]",
				rows(shop, R.id.shop_detail_base_msg).toString());
		assertEquals("[上海市中山东一路10号, 地铁1号线, 20路公交, 地下停车场]",
				rows(shop, R.id.shop_detail_location_msg).toString());
		View details = shop.findViewById(R.id.layout_shop_detial_other_msg);
		// The details section starts visible. The first tap hides it and the second shows it
		// again.
		tap(shop, "商家详情");
		assertEquals(View.GONE, details.getVisibility());
		tap(shop, "商家详情");
		assertEquals(View.VISIBLE, details.getVisibility());

		tap(shop, "商家介绍");
		// startNext starts the introduction screen the tap asked for, and the texts of its whole
		// window are read.
		List<String> intro = texts(startNext().getWindow().getDecorView());
		assertTrue(intro.toString(), intro.contains("菜系：法餐"));
		// This checks the joined text, so it passes whether or not the hours share one text view
		// with other words.
		assertTrue(intro.toString(), intro.toString().contains("营业时间：11:00-24:00"));
		assertTrue(intro.contains("地址：上海市中山东一路10号"));

		ViewGroup base = (ViewGroup) shop.findViewById(R.id.shop_detail_base_msg);
		// The sixth base row, child 5, is the phone number row, as the list above shows.
		base.getChildAt(5).findViewById(R.id.shop_introduce_item_msg).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否拨打021-63210000", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers a button click through a posted message, so the looper must idle
		// before the click listener's call intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		// nextStarted only reads the intent, so no call activity is started.
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:021-63210000", call.getDataString());

		ViewGroup location = (ViewGroup) shop.findViewById(R.id.shop_detail_location_msg);
		// The image of the first location row is the map icon.
		location.getChildAt(0).findViewById(R.id.image).performClick();
		MyBaiduMapActivity map = startNext();
		assertEquals("外滩红酒坊", ((TextView) map.findViewById(R.id.map_shop_name)).getText().toString());
		MapView mapView = (MapView) map.findViewById(R.id.bmapView);
		// The map centre is given in microdegrees: 31230000 is 31.23 degrees of latitude.
		assertEquals(31230000, mapView.getMapCenter().getLatitudeE6());
		assertEquals(121473700, mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void rowsShowOnlyForFilledFieldsAndTheMapIconOfAShopWithoutCoordinatesToasts() {
		// Row 11 lies on the second page, which openShop loads by scrolling.
		ShopDetailActivity shop = openShop(11);
		assertEquals("五角场酒吧", ((TextView) shop.findViewById(R.id.title)).getText().toString());
		// Five rows instead of six: the empty field's row is hidden, so texts leaves it out.
		assertEquals("[11:00-24:00, 红酒、香槟, 商务宴请, 酒吧, 021-63222221]",
				rows(shop, R.id.shop_detail_base_msg).toString());
		assertEquals("[上海市淞沪路87号, 地铁2号线, 地下停车场]", rows(shop, R.id.shop_detail_location_msg).toString());
		ViewGroup location = (ViewGroup) shop.findViewById(R.id.shop_detail_location_msg);
		// The second location row shows no map icon.
		assertFalse(location.getChildAt(1).findViewById(R.id.image).isShown());
		location.getChildAt(0).findViewById(R.id.image).performClick();
		assertEquals("未能获取到该商家的地址", ShadowToast.getTextOfLatestToast());
		// Without coordinates, only the toast appears and no map activity is requested.
		assertNull(nextStarted());
	}

	@Test
	public void theEventsButtonListsTheShopsEvents() {
		ShopDetailActivity shop = openShop(0);
		tap(shop, "商家活动");
		Intent intent = nextStarted();
		assertEquals(2, intent.getIntExtra("flag", 0));
		// flag 2 together with a shopId asks the events list for that shop's events.
		assertEquals("s1", intent.getStringExtra("shopId"));
		// nextStarted removed the intent, so it is sent again for startNext to find.
		shop.startActivity(intent);
		WineEventListActivity events = startNext();
		ListView list = (ListView) events.findViewById(R.id.wineEventList);
		waitForRows(list, 4);
		assertEquals(4, list.getAdapter().getCount());
		// Both lines are one text view whose text holds a newline.
		assertEquals("[波尔多品鉴周\n到店消费享8折优惠]", rowTexts(list, 0).toString());
	}
}
