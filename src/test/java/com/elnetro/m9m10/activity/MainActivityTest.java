/*
 * Drives the main screen through Robolectric. After start it checks that the four tab boxes are
 * visible and that the home tab is open. Touching or clicking a box moves the tab host to the
 * matching tab, and the home tab's list fills with ten event rows whose banner image sets each
 * row's height. The inherited AppHost helpers start the activity, wait for rows and read row
 * texts. touch idles the main looper after its gesture, so work queued by the click runs before
 * the next assertion.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;

import org.junit.Test;

public class MainActivityTest extends AppHost {

	/** A finger's tap on the view, which a view that is not clickable ignores. */
	private static void touch(View view) {
		swipe(view, 1, 1);
		// Idling runs whatever the click posted to the main looper, so the tab switch is finished
		// when the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheFourBoxesAndTheHomeTabAndABoxSelectsItsTab() {
		MainActivity main = startApp();
		for (int id : new int[] { R.id.checkbox0, R.id.checkbox1, R.id.checkbox2, R.id.checkbox3 }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		assertTrue(currentTab(main) instanceof Main_HomePage);
		CheckBox home = (CheckBox) main.findViewById(R.id.checkbox0);
		touch(home);
		assertTrue(home.isChecked());

		CheckBox coupons = (CheckBox) main.findViewById(R.id.checkbox2);
		touch(coupons);
		assertEquals(2, main.getTabHost().getCurrentTab());
		assertTrue(currentTab(main) instanceof Main_Coupon);
		// The open tab's box is made unclickable while the others stay clickable, so touching the
		// box of the tab already shown does nothing.
		assertFalse(coupons.isClickable());
		assertFalse(((CheckBox) main.findViewById(R.id.checkbox0)).isChecked());
		assertTrue(main.findViewById(R.id.checkbox0).isClickable());

		// performClick skips touch handling, so this shows that a plain click on a clickable box
		// also switches back to the home tab.
		main.findViewById(R.id.checkbox0).performClick();
		assertTrue(currentTab(main) instanceof Main_HomePage);
	}

	@Test
	public void homeTabListsTheFirstTenEvents() {
		MainActivity main = startApp();
		Main_HomePage home = currentTab(main);
		ListView list = (ListView) home.findViewById(R.id.main_homepage_listview);
		waitForRows(list, 10);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("波尔多品鉴周\n到店消费享8折优惠", rowTexts(list, 0).get(0));

		// The event's 480 x 160 banner, fitted to the screen's width, sets the row's height.
		View row = list.getAdapter().getView(0, null, list);
		ImageView picture = (ImageView) row.findViewById(R.id.item_homepagelistview_itembg);
		// The picture arrives asynchronously, so the test polls until the view holds a
		// BitmapDrawable.
		waitFor("the event's picture", () -> picture.getDrawable() instanceof BitmapDrawable);
		assertEquals(M9M10Setting.SCREEN_WIDTH, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		// Measuring at exactly the screen width with an unconstrained height lets the row's
		// content choose its own height.
		row.measure(View.MeasureSpec.makeMeasureSpec(M9M10Setting.SCREEN_WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The 3:1 banner fitted to width W gives height W / 3, for example 720 wide gives 240
		// tall; the division is on ints, so a width not divisible by 3 rounds down.
		assertEquals(M9M10Setting.SCREEN_WIDTH / 3, row.getMeasuredHeight());
	}
}
