/*
 * Tests the user's collected wines. collect writes a collection row and sets the wine's
 * collect_count to 1 in the stub backend, and the test gives u1 eleven wines plus one wine for
 * another user. Opened from the More tab's first button, the list loads ten rows, loads the
 * eleventh on scrolling, opens a wine's detail, and cancels the first collection.
 */
package com.elnetro.m9m10.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;

import com.google.gson.JsonObject;

import java.util.Arrays;

import backend.StubBackend;

import org.junit.Test;

public class MyWineActivityTest extends AppHost {

	private void collect(String collectId, String userId, String wineId) {
		JsonObject row = new JsonObject();
		row.addProperty("collect_id", collectId);
		row.addProperty("user_id", userId);
		row.addProperty("wine_id", wineId);
		backend.table("collections").add(row);
		backend.find("wines", "wine_id", wineId).addProperty("collect_count", "1");
	}

	@Test
	public void myWinesListsTheUsersCollectionsOpensAWineAndCancelsOne() {
		M9M10Setting.USERID = "u1";
		for (int i = 1; i <= 11; i++) {
			collect("k" + i, "u1", "w" + i);
		}
		// u9's collection must never be listed, which keeps u1's count at eleven.
		collect("k99", "u9", "w12");
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox3).performClick();
		currentTab(main).findViewById(R.id.button1).performClick();
		MyWineActivity wines = startNext();
		ListView list = (ListView) wines.findViewById(R.id.mywine_listview);
		waitForRows(list, 10);
		layout(wines.getWindow().getDecorView());
		// Selecting the tenth row after layout reaches the page end and asks for the next page,
		// which holds only the eleventh wine.
		list.setSelection(9);
		layout(wines.getWindow().getDecorView());
		waitForRows(list, 11);
		assertEquals(11, list.getAdapter().getCount());
		assertEquals(Arrays.asList("删除", "波尔多干红", "Bordeaux Rouge"), rowTexts(list, 0));

		list.getAdapter().getView(0, null, list).findViewById(R.id.layout).performClick();
		Intent detail = nextStarted();
		assertEquals(WineDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("w1", detail.getStringExtra("wineId"));
		assertEquals("波尔多干红", detail.getStringExtra("wineName"));

		list.getAdapter().getView(0, null, list).findViewById(R.id.mywine_delete).performClick();
		// Cancelling removes collection k1 and lowers w1's collect_count from 1 to 0, so twelve
		// collection rows become eleven.
		waitFor("the wine off the list", () -> list.getAdapter().getCount() == 10);
		assertNull(backend.find("collections", "collect_id", "k1"));
		assertEquals("0", StubBackend.str(backend.find("wines", "wine_id", "w1"), "collect_count"));
		assertEquals(11, backend.rows("collections").size());
	}
}
