/*
 * Checks the share screen by driving the app under Robolectric. Each test reaches a wine, event or
 * shop detail and taps share. It then checks the screen's title and prefilled text, and the posts
 * recorded in the static sent lists of UMSnsService and TAPI. Login state lives in the static
 * M9M10Setting.USERID and LOGIN_FLAG and is set before each share tap. In these tests flag 2 gives
 * the SINA title and flag 3 the TAPI one, while no login or flag 1 brings up a login dialog
 * instead.
 */
package com.elnetro.m9m10.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.GridView;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.activity.wine.WineDetailActivity;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventDetailActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventDetailActivityTest;
import com.elnetro.m9m10.activity.wine.shops.ShopDetailActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.umeng.api.sns.UMSnsService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateStatusActivityTest extends AppHost {

	/**
	 * System properties are JVM-wide, so without this the account set in the TAPI test would still
	 * be present in every later test.
	 */
	@After
	public void clearAccount() {
		System.clearProperty("m9m10.tencent.account");
	}

	/**
	 * Waits for the introduction text because the share content is built from it: the wine name in
	 * brackets after a prefix, then the introduction, as the content asserted in the first test
	 * shows.
	 */
	private static WineDetailActivity wineFromStart() {
		Main_HomePage home = currentTab(startApp());
		home.findViewById(R.id.btn_homepage_recommend).performClick();
		WineTypeTabActivity tabs = startNext();
		ListView wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(wines, 1);
		wines.performItemClick(null, 0, 0);
		WineDetailActivity detail = startNext();
		// Without this wait the share button could be tapped before the detail reply arrives.
		waitFor("the detail", () -> text(detail, R.id.wine_detail_introduce).length() > 0);
		return detail;
	}

	/** Sends the share screen's text and checks the toast. */
	private static void send(UpdateStatusActivity share) {
		share.findViewById(R.id.btnSend).performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// Together with the toast, the finishing activity is how the tests know the send
		// completed.
		assertTrue(share.isFinishing());
	}

	@Test
	public void aSinaUserSharesAWineFromItsDetail() {
		// Flag 2 is what makes the share screen title itself for the SINA channel below.
		M9M10Setting.USERID = "u7";
		M9M10Setting.LOGIN_FLAG = 2;
		// The sent list is static and outlives each test, so it is cleared first; otherwise the
		// toString comparison would include earlier posts.
		UMSnsService.sent.clear();
		wineFromStart().findViewById(R.id.wine_ctrl_share).performClick();
		UpdateStatusActivity share = startNext();
		assertEquals("分享到新浪微博", text(share, R.id.title));
		String content = "推荐美酒【梅多克干红】梅多克干红，口感均衡，回味悠长。";
		assertEquals(content, text(share, R.id.edit));
		send(share);
		// A one-element list shows exactly one post was made, labelled with its channel and
		// carrying the unedited prefilled text.
		assertEquals("[SINA: " + content + "]", UMSnsService.sent.toString());
	}

	@Test
	public void aTencentUserSharesAnEventWithTheStoredTokensAndItsShop() {
		// Set before the detail opens; the post checked below is labelled qq9, taken from this
		// value.
		System.setProperty("m9m10.tencent.account", "qq9|腾讯酒友|");
		WineEventDetailActivity detail = WineEventDetailActivityTest.openDetail(0);
		// An authorized OAuthV2 is stored through TokenStore against the detail activity, so the
		// share has tokens to use without a further sign-in.
		OAuthV2 oauth = new OAuthV2();
		oauth.authorize();
		TokenStore.store(detail, oauth);
		M9M10Setting.USERID = "u9";
		// Flag 3 selects the TAPI target, as the title check confirms.
		M9M10Setting.LOGIN_FLAG = 3;
		TAPI.sent.clear();

		detail.findViewById(R.id.wine_ctrl_share).performClick();
		UpdateStatusActivity share = startNext();
		assertEquals("分享到腾讯微博", text(share, R.id.title));
		send(share);
		// The event share text joins the event name, its period and the address of the shop picked
		// in row 0.
		assertEquals("[qq9: 美酒活动【波尔多品鉴周】2026-01-01至2026-01-28 上海市中山东一路10号]", TAPI.sent.toString());

		// The shop's 分享 only starts the share screen, so its intent is checked without starting
		// it; the shop text carries the shop name and address.
		detail.findViewById(R.id.wine_ctrl_shopdetail).performClick();
		ShopDetailActivity shop = startNext();
		// The shop's isShow flag gates the tap until the shop data has been shown.
		waitFor("the shop", () -> shop.isShow);
		tap(shop, "分享");
		Intent intent = nextStarted();
		assertEquals(UpdateStatusActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("推荐商家【外滩红酒坊】地址：上海市中山东一路10号", intent.getStringExtra("content"));
	}

	@Test
	public void sharingWithoutAWeiboLoginAsksForOne() {
		// No login values are set, so the first tap meets the not-logged-in dialog; building the
		// detail directly skips the app start.
		Intent intent = new Intent().putExtra("wineId", "w1").putExtra("wineName", "w1");
		WineDetailActivity detail = Robolectric.buildActivity(WineDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.wine_ctrl_share).performClick();
		assertEquals("请用微博登录,是否登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		M9M10Setting.USERID = "u1";
		// Flag 1 is a login but not a weibo one, which gives the second, different dialog.
		M9M10Setting.LOGIN_FLAG = 1;
		detail.findViewById(R.id.wine_ctrl_share).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("非微博账号，请用微博登录", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work the button posted, so the LoginActivity start is
		// recorded before nextStarted reads it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aTappedFaceGoesInAtTheCursor() {
		M9M10Setting.LOGIN_FLAG = 2;
		Intent intent = new Intent().putExtra("content", "好酒推荐");
		UpdateStatusActivity share = Robolectric.buildActivity(UpdateStatusActivity.class, intent).setup().get();
		// eText is static on UpdateStatusActivity; selection 2 puts the cursor between the first
		// and last two characters of the four-character content.
		UpdateStatusActivity.eText.setSelection(2);
		share.findViewById(R.id.btnFaces).performClick();
		// The face button opens a popup, found as the application's latest popup window, whose
		// grid holds 12 faces.
		GridView faces = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.gridView);
		assertEquals(12, faces.getAdapter().getCount());
		// Position 2 is the third face, which is why the span's source is umeng_share_face_03.
		faces.performItemClick(null, 2, 2);
		Spanned text = UpdateStatusActivity.eText.getText();
		// The face is one U+FFFC object-replacement character at index 2, covered by an ImageSpan
		// whose source is the drawable id written as a string.
		assertEquals("好酒\uFFFC推荐", text.toString());
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		assertEquals(2, text.getSpanStart(spans[0]));
		assertEquals(String.valueOf(R.drawable.umeng_share_face_03), spans[0].getSource());
	}
}
