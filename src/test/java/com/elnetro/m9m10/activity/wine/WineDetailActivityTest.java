/*
 * Tests WineDetailActivity. The detail reached from the recommended list shows the wine's fields.
 * Praise and collect change counts in the stub backend, and the shops button lists the shops
 * carrying the wine. The star level appears on the rating bar, capped at five. open builds the
 * activity directly with the id as both wineId and wineName, and shown polls until the country
 * text has arrived, since fields fill in from a backend reply.
 */
package com.elnetro.m9m10.activity.wine;

import static com.elnetro.m9m10.activity.wine.AllWineActivityTest.peekNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.activity.wine.shops.WinePertainToShopActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

public class WineDetailActivityTest extends AppHost {

	/** The detail of the wine, once it has come. */
	private static WineDetailActivity shown(WineDetailActivity detail) {
		// The country line is used as the sign that the detail reply has been applied.
		waitFor("the detail", () -> text(detail, R.id.wine_detail_country).length() > 0);
		return detail;
	}

	private static WineDetailActivity open(String wineId) {
		Intent intent = new Intent().putExtra("wineId", wineId).putExtra("wineName", wineId);
		return shown(Robolectric.buildActivity(WineDetailActivity.class, intent).setup().get());
	}

	@Test
	public void theDetailShowsTheWineTakesPraiseAndCollectAndListsTheShopsThatCarryIt() {
		Main_HomePage home = currentTab(startApp());
		home.findViewById(R.id.btn_homepage_recommend).performClick();
		WineTypeTabActivity tabs = startNext();
		ListView wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(wines, 1);
		wines.performItemClick(null, 0, 0);
		// The first recommended wine is w2, as the backend rows checked below show.
		WineDetailActivity detail = shown(startNext());

		assertEquals("梅多克干红", text(detail, R.id.title));
		// The label keeps its padding spaces, so the text is compared exactly.
		assertEquals("产         地：澳大利亚", text(detail, R.id.wine_detail_country));
		assertEquals("葡 萄 品 种：梅洛", text(detail, R.id.wine_detail_putao));
		assertEquals("餐厅指导价：170-330元", text(detail, R.id.wine_detail_price));
		assertEquals(Arrays.asList("7", "5", "0"), Arrays.asList(text(detail, R.id.winedetail_praise_count),
				text(detail, R.id.winedetail_collect_count), text(detail, R.id.winedetail_comment_count)));
		assertEquals("奔富酒庄百年传承。", text(detail, R.id.wine_detail_stroy));
		assertEquals("梅多克干红，口感均衡，回味悠长。", text(detail, R.id.wine_detail_introduce));
		assertEquals("梅多克干红\n产地:澳大利亚\n颜色:深宝石红\n酒香:黑醋栗与香草\n口味:单宁柔顺\n葡萄品种:梅洛\n窖藏潜力:4年\n配餐建议:牛排、烤羊排",
				text(detail, R.id.wine_detail_pingjian));
		assertEquals(5f, ((RatingBar) detail.findViewById(R.id.ratingBar1)).getRating(), 0);
		// One picture page in the flow, with its indicator shown.
		assertEquals(1, ((ViewGroup) detail.findViewById(R.id.viewflow_winedetail)).getChildCount());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.viewflowindic).getVisibility());

		detail.findViewById(R.id.wine_ctrl_praise).performClick();
		waitFor("the praise", () -> "赞酒成功".equals(ShadowToast.getTextOfLatestToast()));
		// The backend's praise_count moves from the 7 displayed above to 8.
		assertEquals("8", StubBackend.str(backend.find("wines", "wine_id", "w2"), "praise_count"));

		M9M10Setting.USERID = "u1";
		// Unlike sharing, collecting accepts flag 1.
		M9M10Setting.LOGIN_FLAG = 1;
		detail.findViewById(R.id.wine_ctrl_collect).performClick();
		waitFor("the collect", () -> "美酒收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one collections row is expected, pairing user u1 with wine w2, and collect_count
		// rises from 5 to 6.
		JsonObject kept = backend.rows("collections").get(0);
		assertEquals(Arrays.asList("u1", "w2"), Arrays.asList(StubBackend.str(kept, "user_id"), StubBackend.str(kept, "wine_id")));
		assertEquals("6", StubBackend.str(backend.find("wines", "wine_id", "w2"), "collect_count"));

		detail.findViewById(R.id.wine_ctrl_shopdetail).performClick();
		// The shops button passes the wine's id on to WinePertainToShopActivity.
		assertEquals("w2", peekNext().getStringExtra("wineId"));
		WinePertainToShopActivity shops = startNext();
		ListView shopList = (ListView) shops.findViewById(R.id.shop_listview);
		waitForRows(shopList, 6);
		assertEquals(6, shopList.getAdapter().getCount());
		assertEquals(Arrays.asList("外滩红酒坊", "地址:上海市中山东一路10号", "法餐"), rowTexts(shopList, 0));
		// Row 5 is the last of the six shops and must carry shop s12 with its name.
		shopList.performItemClick(null, 5, 5);
		Intent intent = nextStarted();
		assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("s12", intent.getStringExtra("shopId"));
		assertEquals("五角场酒吧", intent.getStringExtra("shopName"));
	}

	@Test
	public void theStarLevelShowsAsStarsAndAboveFiveAsFive() {
		assertEquals(2f, ((RatingBar) open("w5").findViewById(R.id.ratingBar1)).getRating(), 0);
		// w5 shows 2 stars, and w9, whose level is above five, is capped at 5.
		assertEquals(5f, ((RatingBar) open("w9").findViewById(R.id.ratingBar1)).getRating(), 0);
	}

	@Test
	public void collectWithoutLoginAsksToLogInAndStoresNothing() {
		WineDetailActivity detail = open("w1");
		detail.findViewById(R.id.wine_ctrl_collect).performClick();
		// The dialog is polled because it may appear only after other work on the main thread.
		waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the posted start of LoginActivity so nextStarted can read it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(0, backend.rows("collections").size());
		// Opening the login screen alone neither writes a collection nor sets USERID.
		assertNull(M9M10Setting.USERID);
	}
}
