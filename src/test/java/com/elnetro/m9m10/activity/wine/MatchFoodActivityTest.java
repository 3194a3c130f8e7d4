package com.elnetro.m9m10.activity.wine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.location.MyBDLocationHandle;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.host.AppHost;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MatchFoodActivityTest extends AppHost {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void theMatchButtonListsTheShopsWinesAndAWineShowsTheDishesThatGoWithItPageByPage() {
		MyBDLocationHandle.location = null;
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox1).performClick();
		ListView shops = (ListView) ((Activity) currentTab(main)).findViewById(R.id.arround_listview);
		waitForRows(shops, 1);
		shops.performItemClick(null, 0, 0);
		ShopDetailActivity shop = startNext();
		waitFor("the shop", () -> shop.isShow);
		ArrayList<View> found = new ArrayList<View>();
		shop.getWindow().getDecorView().findViewsWithText(found, "美食搭配", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		Activity choose = startNext();
		ListView wines = (ListView) choose.findViewById(R.id.wine_allwine_list);
		waitForRows(wines, 4);
		assertEquals("[波尔多干红]", rowTexts(wines, 0).toString());

		wines.performItemClick(null, 0, 0);
		Intent intent = nextStarted();
		assertEquals("s1", intent.getStringExtra("shopId"));
		assertEquals("w1", ((ShopWineIdList) intent.getSerializableExtra("wine")).getWine_id());
		choose.startActivity(intent);
		MatchFoodActivity match = startNext();
		assertEquals("波尔多干红", text(match, R.id.match_food_name));
		assertEquals("宜配牛排", text(match, R.id.textView9));
		assertEquals("1", text(match, R.id.textView2));
		waitFor("the dishes", () -> text(match, R.id.textView5).length() > 0);
		assertEquals("黑椒牛排", text(match, R.id.textView5));
		assertEquals("外滩红酒坊的招牌菜。", text(match, R.id.textView6));

		View flow = match.findViewById(R.id.viewflow_match);
		swipe(flow, 300, 100);
		assertEquals("芝士焗龙虾", text(match, R.id.textView5));
		swipe(flow, 100, 300);
		assertEquals("黑椒牛排", text(match, R.id.textView5));
	}
}
