package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.host.AppHost;

import org.junit.Test;

public class MainActivityTest extends AppHost {

	@Test
	public void startShowsTheFourBoxesAndTheHomeTabAndABoxSelectsItsTab() {
		MainActivity main = startApp();
		for (int id : new int[] { R.id.checkbox0, R.id.checkbox1, R.id.checkbox2, R.id.checkbox3 }) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
		assertTrue(currentTab(main) instanceof Main_HomePage);

		CheckBox coupons = (CheckBox) main.findViewById(R.id.checkbox2);
		coupons.performClick();
		assertEquals(2, main.getTabHost().getCurrentTab());
		assertTrue(currentTab(main) instanceof Main_Coupon);
		assertFalse(coupons.isClickable());
		assertFalse(((CheckBox) main.findViewById(R.id.checkbox0)).isChecked());
		assertTrue(main.findViewById(R.id.checkbox0).isClickable());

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
	}
}
