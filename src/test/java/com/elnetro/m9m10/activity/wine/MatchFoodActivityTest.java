/*
 * Tests the shop's food matching. shopWines opens the first shop and taps 美食搭配 to list the shop's
 * wines. Tapping a wine yields an intent with shopId and a ShopWineIdList, which the test starts
 * from the list's activity. MatchFoodActivity then shows the wine and pages through the shop's
 * dishes in a view flow. Pictures are compared by bitmap width through pictureWidth.
 */
package com.elnetro.m9m10.activity.wine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivityTest;
import com.elnetro.m9m10.data.ShopWineIdList;
import com.elnetro.m9m10.host.AppHost;

import com.google.gson.JsonArray;

import org.junit.Test;

public class MatchFoodActivityTest extends AppHost {

	/** The first shop's match button, which lists the shop's wines. */
	private static ListView shopWines() {
		ShopDetailActivity shop = ShopDetailActivityTest.openShop(0);
		tap(shop, "美食搭配");
		ListView wines = (ListView) startNext().findViewById(R.id.wine_allwine_list);
		// The shop has four wines; waiting for all of them ensures row 0 is final before it is
		// tapped.
		waitForRows(wines, 4);
		return wines;
	}

	@Test
	public void theMatchButtonListsTheShopsWinesAndAWineShowsTheDishesThatGoWithItPageByPage() {
		ListView wines = shopWines();
		Activity choose = (Activity) wines.getContext();
		assertEquals("[波尔多干红]", rowTexts(wines, 0).toString());

		wines.performItemClick(null, 0, 0);
		// The intent is taken off the queue to read its extras, then started again from the list's
		// activity so that MatchFoodActivity can be obtained with startNext.
		Intent intent = nextStarted();
		assertEquals("s1", intent.getStringExtra("shopId"));
		assertEquals("w1", ((ShopWineIdList) intent.getSerializableExtra("wine")).getWine_id());
		choose.startActivity(intent);
		MatchFoodActivity match = startNext();
		assertEquals("波尔多干红", text(match, R.id.match_food_name));
		assertEquals("宜配牛排", text(match, R.id.textView9));
		assertEquals("1", text(match, R.id.textView2));
		// The dishes arrive after the wine's own fields, so their text is polled.
		waitFor("the dishes", () -> text(match, R.id.textView5).length() > 0);
		assertEquals("黑椒牛排", text(match, R.id.textView5));
		assertEquals("外滩红酒坊的招牌菜。", text(match, R.id.textView6));

		View flow = match.findViewById(R.id.viewflow_match);
		// The wine's picture (200 x 200) and the page's dish picture (204 x 132) come from the backend.
		waitFor("the wine's picture", () -> pictureWidth((ImageView) match.findViewById(R.id.wine_logo)) == 200);
		waitFor("the dish's picture", () -> pictureWidth((ImageView) ((ViewGroup) flow).getChildAt(0)) == 204);
		// Swiping from x 300 to 100 moves to the next dish; the reverse swipe returns to the first
		// one.
		swipe(flow, 300, 100);
		assertEquals("芝士焗龙虾", text(match, R.id.textView5));
		waitFor("the next dish's picture", () -> pictureWidth((ImageView) ((ViewGroup) flow).getChildAt(0)) == 204);
		swipe(flow, 100, 300);
		assertEquals("黑椒牛排", text(match, R.id.textView5));
	}

	@Test
	public void aWineWithNoDishesShowsTheWineAndNoDish() {
		ListView wines = shopWines();
		// The shop's dishes are emptied after the wine list has loaded but before the tap, so only
		// the match screen's request sees an empty array.
		backend.find("shops", "shop_id", "s1").add("dishes", new JsonArray());
		wines.performItemClick(null, 0, 0);
		((Activity) wines.getContext()).startActivity(nextStarted());
		MatchFoodActivity match = startNext();
		// The indicator turning visible marks that the empty dish list has been handled; the wine
		// still shows and the dish name stays empty.
		waitFor("the empty dish list", () -> match.findViewById(R.id.viewflowindic).getVisibility() == View.VISIBLE);
		assertEquals("波尔多干红", text(match, R.id.match_food_name));
		assertEquals("", text(match, R.id.textView5));
	}

	/** The width of the picture that a view shows, faded in or straight from the cache. */
	private static int pictureWidth(ImageView view) {
		Drawable shown = view.getDrawable();
		// A faded-in picture is a TransitionDrawable, and its layer 1 is the incoming picture
		// whose width matters.
		if (shown instanceof TransitionDrawable) {
			shown = ((TransitionDrawable) shown).getDrawable(1);
		}
		// Anything that is not a bitmap yet reads as 0, so a waitFor on 200 or 204 keeps polling
		// until the picture has arrived.
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
	}
}
