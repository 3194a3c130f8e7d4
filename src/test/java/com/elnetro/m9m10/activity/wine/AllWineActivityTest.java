/*
 * Tests the all-wine menu. The home tab's all-wine button opens a popup whose allwine item starts
 * AllWineActivity with four wine types. A type opens WineTypeTabActivity with that type's wines,
 * paged ten at a time, and a type-free listing that can be re-sorted. Types fetched once are
 * served from the local DBHelper store; this is proven by stopping the backend and reopening the
 * screen. fromTheMenu and peekNext are static, so other test classes reuse them.
 */
package com.elnetro.m9m10.activity.wine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.wine.recommendandtype.ChooseWineTypeActivity;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.db.DBHelper;
import com.elnetro.m9m10.host.AppHost;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AllWineActivityTest extends AppHost {

	/**
	 * A fresh helper is closed at both ends of every test, the same step the second test uses to
	 * make the store be read again from its file.
	 */
	@Before
	@After
	public void closeTheStore() {
		new DBHelper(RuntimeEnvironment.getApplication()).close();
	}

	/** Opens the home tab's menu and picks its button, as the user does. */
	public static void fromTheMenu(MainActivity main, int button) {
		Main_HomePage home = currentTab(main);
		home.findViewById(R.id.btn_homepage_allwine).performClick();
		// The menu lives in a popup window, so the button id must belong to that popup's content,
		// such as R.id.allwine or R.id.brandwine.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button)
				.performClick();
		// Runs work the click posted to the main thread, such as the activity start, before the
		// caller looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent of the activity that the app asked to start last, left for startNext. */
	public static Intent peekNext() {
		// Peeking leaves the intent in place, so a following startNext still receives this same
		// intent.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	@Test
	public void theMenuListsTheWineTypesAndATypeOpensItsWinesSortedByRankInPages() {
		MainActivity main = startApp();
		fromTheMenu(main, R.id.allwine);
		AllWineActivity all = startNext();
		assertEquals("全部美酒", ((TextView) all.findViewById(R.id.title)).getText().toString());
		ListView types = (ListView) all.findViewById(R.id.wine_allwine_list);
		waitForRows(types, 4);
		assertEquals(Arrays.asList("红葡萄酒"), rowTexts(types, 0));

		types.performItemClick(null, 0, 0);
		Intent intent = peekNext();
		assertEquals(WineTypeTabActivity.class.getName(), intent.getComponent().getClassName());
		// The getIntExtra default of 0 would show the extra missing; a picked type sends 2
		// together with the type's id t1.
		assertEquals(2, intent.getIntExtra("type", 0));
		assertEquals("t1", intent.getStringExtra("wineTypeId"));
		WineTypeTabActivity tabs = startNext();
		ListView wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		// The first page holds 10 rows; each row shows name, English name, price and praise count.
		waitForRows(wines, 10);
		assertEquals(Arrays.asList("梅多克干红", "Medoc", "￥200", "7人赞"), rowTexts(wines, 0));
		assertEquals("波雅克干红", rowTexts(wines, 1).get(0));

		View screen = tabs.getWindow().getDecorView();
		layout(screen);
		// After one layout, selecting row 9 scrolls to the end. The second layout lets the list
		// see that it reached the bottom and request the next page, which brings type t1 to 12
		// rows (10 + 2).
		wines.setSelection(9);
		layout(screen);
		waitForRows(wines, 12);
		assertEquals("波尔多干红", rowTexts(wines, 11).get(0));

		// 筛选, then 全选: the tabs reopen with no type and list every wine, in pages and sorts.
		tabs.findViewById(R.id.choose).performClick();
		ChooseWineTypeActivity choose = startNext();
		choose.findViewById(R.id.choose).performClick();
		tabs = startNext();
		wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(wines, 10);
		screen = tabs.getWindow().getDecorView();
		layout(screen);
		wines.setSelection(9);
		layout(screen);
		// With no type the second page takes the list to at least 16 rows.
		waitForRows(wines, 16);
		tabs.findViewById(R.id.recommendsortbyprice).performClick();
		// Sorting swaps the tab's current activity, so the list must be looked up again before
		// reading it.
		wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(wines, 2);
		assertEquals(Arrays.asList("里奥哈干红", "黑皮诺干红"), Arrays.asList(rowTexts(wines, 0).get(0), rowTexts(wines, 1).get(0)));
	}

	@Test
	public void typesOnceFetchedAreShownFromTheStoreFileWithoutARequest() {
		MainActivity main = startApp();
		fromTheMenu(main, R.id.allwine);
		waitForRows((ListView) startNext().findViewById(R.id.wine_allwine_list), 4);
		// The store is read again from its file; the backend is gone, so any request would fail.
		new DBHelper(RuntimeEnvironment.getApplication()).close();
		backend.stop();

		fromTheMenu(main, R.id.allwine);
		AllWineActivity all = startNext();
		// Idling lets the types load from the store; with the backend stopped, any request made
		// would fail.
		shadowOf(Looper.getMainLooper()).idle();
		ListView types = (ListView) all.findViewById(R.id.wine_allwine_list);
		assertEquals(4, types.getAdapter().getCount());
		assertEquals(Arrays.asList("甜酒"), rowTexts(types, 3));
		assertEquals(View.VISIBLE, types.getVisibility());
		// Besides the four rows, the progress bar and layout_setting are both expected hidden once
		// the stored types are shown.
		assertEquals(View.GONE, all.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(View.GONE, all.findViewById(R.id.layout_setting).getVisibility());
	}
}
