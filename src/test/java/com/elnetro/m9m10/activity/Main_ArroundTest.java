/*
 * Tests the nearby-shops tab under three location states set through Robolectric's shadow location
 * manager: a GPS reading at given coordinates, only the network provider on, and no reading at
 * all. Before each test the static MyBDLocationHandle.location is cleared, so no position carries
 * over from an earlier test. Each test then enables providers and may set a last known location
 * before arroundTab starts the app and clicks the second box. The assertions cover row order, the
 * distance text, the retry panel and the intent that opens a shop's detail.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.host.AppHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

public class Main_ArroundTest extends AppHost {
	/**
	 * Shadow of the application's location manager, taken fresh before every test; gpsFix writes
	 * the provider state and position into it.
	 */
	private ShadowLocationManager device;

	@Before
	public void noFixYet() {
		// The field is static, so without this a position left by an earlier test would be taken
		// as already known.
		MyBDLocationHandle.location = null;
		device = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
	}

	/**
	 * Enables GPS and stores the given coordinates as its last known location, which the app reads
	 * when the tab asks for a position.
	 */
	private void gpsFix(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	private Main_Arround arroundTab() {
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox1).performClick();
		return currentTab(main);
	}

	@Test
	public void withAFixTheShopsComeNearestFirstWithTheirDistanceAndOneOpensItsDetail() {
		gpsFix(31.2600, 121.4530);
		Main_Arround arround = arroundTab();
		ListView list = (ListView) arround.findViewById(R.id.arround_listview);
		waitForRows(list, 10);
		List<String> first = rowTexts(list, 0);
		assertEquals("新天地法餐厅", first.get(0));
		// The distance is the row's fourth text, in whole metres with the 米 suffix; the nearest
		// shop is 206 m from 31.2600, 121.4530.
		assertEquals("206米", first.get(3));
		assertEquals("陆家嘴酒吧", rowTexts(list, 1).get(0));
		assertEquals("浦东品酒会所", rowTexts(list, 2).get(0));

		// A null view with position 1 picks the second row, and the started intent carries that
		// row's shop id and name.
		list.performItemClick(null, 1, 1);
		Intent next = nextStarted();
		assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s6", next.getStringExtra("shopId"));
		assertEquals("陆家嘴酒吧", next.getStringExtra("shopName"));
	}

	@Test
	public void aFixOfType167SendsNoCoordinatesSoTheShopsComeInTheirOwnOrderWithoutDistance() {
		device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ListView list = (ListView) arroundTab().findViewById(R.id.arround_listview);
		waitForRows(list, 10);
		assertEquals(167, MyBDLocationHandle.location.getLocType());
		// With location type 167 no coordinates are sent, so the first row has only name, address
		// and cuisine, with no distance entry, and the rows keep the backend's order.
		assertEquals("[外滩红酒坊, 地址:上海市中山东一路10号, 法餐]", rowTexts(list, 0).toString());
		assertEquals("静安葡萄园餐厅", rowTexts(list, 1).get(0));
	}

	@Test
	public void withNoFixInTenSecondsTheRetryPanelShowsAndItsButtonTriesAgain() throws Exception {
		device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Main_Arround arround = arroundTab();
		View panel = arround.findViewById(R.id.layout_setting);
		// The app waits ten seconds before showing the panel; sleeping eight seconds of real time
		// leaves the rest to waitFor's polling.
		Thread.sleep(8000);
		waitFor("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
		assertEquals("获取地理位置失败", ((TextView) arround.findViewById(R.id.tip_text)).getText().toString());
		TextView retry = (TextView) arround.findViewById(R.id.setting);
		assertEquals("重新获取", retry.getText().toString());

		// A position is set before the retry click so that the second attempt succeeds; these are
		// the first shop's own coordinates, which is why its distance reads 0米.
		gpsFix(31.2300, 121.4737);
		retry.performClick();
		ListView list = (ListView) arround.findViewById(R.id.arround_listview);
		waitForRows(list, 10);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("外滩红酒坊", rowTexts(list, 0).get(0));
		assertEquals("0米", rowTexts(list, 0).get(3));
	}
}
