/*
 * Tests the city picker reached from the More tab's third button, with u1 set as the user. The
 * city list pages from ten to twelve rows, a name search narrows it to one city, and choosing that
 * city shows its business areas, which also page from ten to twelve. scrollToEnd lays the screen
 * out, selects the last row so the list asks for its next page, and checks the new count.
 */
package com.elnetro.m9m10.activity.city;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;

import org.junit.Test;

public class CityActivityTest extends AppHost {

	private static void scrollToEnd(CityActivity city, ListView list, int rows) {
		View screen = city.getWindow().getDecorView();
		layout(screen);
		// Layout before selecting gives the list a size; the layout after it lets the list see
		// that its last row is visible and ask for more.
		list.setSelection(list.getAdapter().getCount() - 1);
		layout(screen);
		waitForRows(list, rows);
		assertEquals(rows, list.getAdapter().getCount());
	}

	@Test
	public void myCityPagesTheCitiesFindsANamedOneAndPagesTheBusinessAreas() {
		M9M10Setting.USERID = "u1";
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox3).performClick();
		currentTab(main).findViewById(R.id.button3).performClick();
		CityActivity city = startNext();
		ListView cities = (ListView) city.findViewById(R.id.citylist);
		waitForRows(cities, 10);
		scrollToEnd(city, cities, 12);
		assertEquals("上海", rowTexts(cities, 0).get(0));

		((EditText) city.findViewById(R.id.edit)).setText("北京");
		city.findViewById(R.id.choose).performClick();
		// The search replaces the paged list with the single named city.
		waitFor("the named city", () -> cities.getAdapter().getCount() == 1);
		assertEquals("北京", rowTexts(cities, 0).get(0));

		// Choosing the city puts its name in the title and loads that city's business areas into a
		// second list.
		cities.performItemClick(null, 0, 0);
		assertEquals("北京", ((TextView) city.findViewById(R.id.title)).getText().toString());
		ListView areas = (ListView) city.findViewById(R.id.business_listview);
		waitForRows(areas, 10);
		scrollToEnd(city, areas, 12);
		assertEquals("外滩", rowTexts(areas, 0).get(0));
	}
}
