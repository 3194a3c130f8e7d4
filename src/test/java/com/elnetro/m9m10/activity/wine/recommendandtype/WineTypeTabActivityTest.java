/*
 * Tests the recommended-wine screen, which is a tab host whose tabs are separate child activities.
 * The first test opens it from the home tab and reads the first wines of each of the four sort
 * tabs. It then checks that the type chooser restarts the screen for one type, or for all types,
 * and keeps the tab that was shown. The second test calls NetData directly for each type and sort
 * code and compares the first two wine ids of each reply. All expected names and ids come from the
 * data of the stub backend that AppHost starts for each test.
 */
package com.elnetro.m9m10.activity.wine.recommendandtype;

import static com.elnetro.m9m10.activity.wine.AllWineActivityTest.peekNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.data.RecommendAndInTypeWineList;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.http.NetData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WineTypeTabActivityTest extends AppHost {

	/** The names of the first rows that the shown tab lists. */
	private static List<String> firstWines(WineTypeTabActivity tabs, int rows) {
		// The rows belong to the child activity of the shown tab, so the list is looked up through
		// getCurrentActivity and not on the tab activity itself. It waits because the rows arrive
		// from a background request.
		ListView list = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(list, rows);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows; i++) {
			// The first visible text of a row is the wine's name, because rowTexts lists texts in
			// layout order.
			names.add(rowTexts(list, i).get(0));
		}
		return names;
	}

	@Test
	public void recommendedWinesShowInFourSortTabsAndTheChooserReopensThemForATypeOrAll() {
		Main_HomePage home = currentTab(startApp());
		home.findViewById(R.id.btn_homepage_recommend).performClick();
		WineTypeTabActivity tabs = startNext();
		assertEquals("推荐美酒", ((TextView) tabs.findViewById(R.id.title)).getText().toString());
		assertEquals(Arrays.asList("梅多克干红", "赤霞珠干红", "香槟"), firstWines(tabs, 3));
		ListView list = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		// The fourth text of the first row is its collect-count line.
		assertEquals("5人收藏", rowTexts(list, 0).get(3));

		tabs.findViewById(R.id.recommendsortbycoupon).performClick();
		assertEquals(Arrays.asList("长相思干白", "梅洛干红"), firstWines(tabs, 2));
		// The price button is pressed twice: the first press shows tab 2 and the second shows tab
		// 3. Each press gives a different order, so the same button switches between the two price
		// tabs.
		tabs.findViewById(R.id.recommendsortbyprice).performClick();
		assertEquals(2, tabs.getTabHost().getCurrentTab());
		assertEquals(Arrays.asList("里奥哈干红", "梅洛干红"), firstWines(tabs, 2));
		tabs.findViewById(R.id.recommendsortbyprice).performClick();
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		assertEquals(Arrays.asList("波尔多干红", "基安蒂干红"), firstWines(tabs, 2));

		// 筛选: a type reopens the tabs for it on the same tab.
		tabs.findViewById(R.id.choose).performClick();
		ChooseWineTypeActivity choose = startNext();
		ListView types = (ListView) choose.findViewById(R.id.wine_allwine_list);
		waitForRows(types, 4);
		// The item click passes the position as both position and id. The type in the second row
		// must be t2.
		types.performItemClick(null, 1, 1);
		Intent intent = peekNext();
		assertEquals("t2", intent.getStringExtra("wineTypeId"));
		// The intent carries only FLAG_ACTIVITY_CLEAR_TOP. The restarted tab screen must still
		// open on tab 3, the tab that was shown before the chooser.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
		tabs = startNext();
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		assertEquals(Arrays.asList("霞多丽干白", "长相思干白"), firstWines(tabs, 2));

		// 全选 reopens them for all types.
		tabs.findViewById(R.id.choose).performClick();
		choose = startNext();
		// The shown type alone is marked, also in a row that marked another before.
		types = (ListView) choose.findViewById(R.id.wine_allwine_list);
		waitForRows(types, 4);
		// Row 1 is built fresh here, and the same view is then passed back in as the recycled view
		// for row 0. The adapter therefore has to hide the mark again on reuse, not only show it
		// on the marked row.
		View marked = types.getAdapter().getView(1, null, types);
		assertEquals(View.VISIBLE, marked.findViewById(R.id.wine_ischecked).getVisibility());
		assertEquals(View.GONE, types.getAdapter().getView(0, marked, types).findViewById(R.id.wine_ischecked).getVisibility());
		choose.findViewById(R.id.choose).performClick();
		intent = peekNext();
		// No wineTypeId means every type.
		assertNull(intent.getStringExtra("wineTypeId"));
		tabs = startNext();
		assertEquals(3, tabs.getTabHost().getCurrentTab());
		// These are the same two wines that tab 3 showed before any type was chosen, so the filter
		// is gone.
		assertEquals(Arrays.asList("波尔多干红", "基安蒂干红"), firstWines(tabs, 2));
	}

	@Test
	public void eachListSendsTheSortFieldsOfItsCodeAndAnUnknownCodeSortsAsTheDefault() {
		// The handler runs on the main looper, so each reply is stored while waitFor idles that
		// looper. Only the first two ids of each reply are kept.
		List<List<String>> replies = new ArrayList<List<String>>();
		NetData netData = new NetData(new Handler(Looper.getMainLooper()) {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				List<String> ids = new ArrayList<String>();
				for (RecommendAndInTypeWineList w : (List<RecommendAndInTypeWineList>) msg.obj) {
					ids.add(w.getWine_id());
				}
				replies.add(ids.subList(0, 2));
			}
		});
		// The first two wines by rank, popularity, price high to low and low to high: recommended
		// ones of any type (1), then those of type t1 (2).
		String[][][] orders = { { { "w2", "w6" }, { "w14", "w7" }, { "w9", "w7" }, { "w1", "w10" } },
				{ { "w2", "w4" }, { "w4", "w7" }, { "w9", "w8" }, { "w1", "w10" } } };
		for (int type = 1; type <= 2; type++) {
			// The codes 7 and -1 are outside 0 to 3 and must give the same order as code 0.
			for (int sort : new int[] { 0, 1, 2, 3, 7, -1 }) {
				// The list is cleared before each call, so a size of one can only mean this call's
				// reply.
				replies.clear();
				netData.runAction_RecommendAndTypeWine(type, type == 1 ? null : "t1", 0, sort);
				waitFor("the reply", () -> replies.size() == 1);
				// This maps the sort to an index into orders. For example, type 2 with sort -1
				// gives code 0, so it expects w2 and w4.
				int code = sort >= 0 && sort <= 3 ? sort : 0;
				assertEquals("type " + type + " sort " + sort, Arrays.asList(orders[type - 1][code]), replies.get(0));
			}
		}
	}
}
