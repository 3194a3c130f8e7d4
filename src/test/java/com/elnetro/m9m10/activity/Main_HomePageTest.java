/*
 * Checks the home tab's list in two ways. The row two below the first visible one has its caption
 * background in the select_title_bg colour, and every other row has some other colour. Scrolling
 * to the end loads a second page of three rows, and reaching the end again loads nothing more.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.host.AppHost;

import org.junit.Test;

public class Main_HomePageTest extends AppHost {

	@Test
	public void scrollingMarksTheRowTwoBelowTheTopAndAShortLastPageEndsThePaging() {
		MainActivity main = startApp();
		Main_HomePage home = currentTab(main);
		ListView list = (ListView) home.findViewById(R.id.main_homepage_listview);
		waitForRows(list, 10);
		View screen = main.getWindow().getDecorView();
		layout(screen);
		list.setSelection(3);
		layout(screen);
		int top = list.getFirstVisiblePosition();
		assertTrue(top > 0);
		int marked = home.getResources().getColor(R.color.select_title_bg);
		for (int row = 0; row < 10; row++) {
			View caption = list.getAdapter().getView(row, null, list).findViewById(R.id.item_homepagelistview_content);
			// For example, with the first visible row at 3, only row 5 has the marked colour.
			assertEquals("row " + row, row == top + 2, ((ColorDrawable) caption.getBackground()).getColor() == marked);
		}

		list.setSelection(9);
		layout(screen);
		waitForRows(list, 13);
		list.setSelection(12);
		layout(screen);
		shadowOf(Looper.getMainLooper()).idle();
		// The second page held only three rows, fewer than ten, so reaching its end leaves page at
		// 1 and the count at 13.
		assertEquals(1, home.page);
		assertEquals(13, list.getAdapter().getCount());
	}
}
