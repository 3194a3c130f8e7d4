/*
 * Tests the user's downloaded coupons. download adds a row straight to the stub backend's
 * downloads table and returns it, so a test can change it later under the running app. myCoupons
 * sets u1 as the static user id and opens the list from the More tab's second button. deleteRow
 * clicks a row's delete button, confirms the dialog and idles the looper. The tests check that
 * only u1's downloads are listed, that a row opens a detail with its download code, that deletion
 * removes one row, and that a row no longer owned by the user is refused.
 */
package com.elnetro.m9m10.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.data.Coupon;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCouponActivityTest extends AppHost {

	private JsonObject download(String userId, String couponId, String eventId, String code) {
		JsonObject row = new JsonObject();
		// The download id is d followed by the code, so codes must differ within a test to keep
		// ids distinct.
		row.addProperty("download_id", "d" + code);
		row.addProperty("user_id", userId);
		row.addProperty("coupon_id", couponId);
		row.addProperty("event_id", eventId);
		row.addProperty("shop_id", "s1");
		row.addProperty("download_code", code);
		row.addProperty("download_date", "2026-01-05");
		backend.table("downloads").add(row);
		return row;
	}

	/** My coupons, opened from the More tab by the logged-in user u1. */
	private static ListView myCoupons() {
		// The static id is set before startApp, so the app starts with u1 already logged in.
		M9M10Setting.USERID = "u1";
		MainActivity main = startApp();
		main.findViewById(R.id.checkbox3).performClick();
		currentTab(main).findViewById(R.id.button2).performClick();
		MyCouponActivity coupons = startNext();
		return (ListView) coupons.findViewById(R.id.mywine_listview);
	}

	private static void deleteRow(ListView list, int position) {
		list.getAdapter().getView(position, null, list).findViewById(R.id.mywine_delete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否确认删除？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myCouponsListsTheUsersDownloadsShowsOneAndDeletesOne() {
		download("u1", "c1", "e1", "A1001");
		download("u1", "c2", "e2", "A1002");
		download("u2", "c3", "e3", "A1003");
		ListView list = myCoupons();
		waitForRows(list, 2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(Arrays.asList("删除", "波尔多品鉴周优惠券", "有效期：2026-01-28"), rowTexts(list, 0));

		list.getAdapter().getView(0, null, list).findViewById(R.id.layout).performClick();
		Intent open = nextStarted();
		assertEquals("c1", open.getStringExtra("couponId"));
		// The detail screen is built from the started intent so that its loaded texts can be read.
		MyCouponDetail detail = Robolectric.buildActivity(MyCouponDetail.class, open).setup().get();
		TextView code = (TextView) detail.findViewById(R.id.coupon_detail_code);
		waitFor("the coupon", () -> code.getText().length() > 0);
		assertEquals(Arrays.asList("优惠券详情", "波尔多品鉴周优惠券", "凭券红酒买一送一", "有效期：2026-01-01 至 2026-01-28",
				"下载码：A1001"), texts(detail.findViewById(R.id.coupon_title).getRootView()).subList(1, 6));

		deleteRow(list, 0);
		waitFor("the coupon off the list", () -> list.getAdapter().getCount() == 1);
		// Three downloads become two: the deletion removed u1's row in the backend and left u2's
		// row untouched.
		assertEquals(2, backend.rows("downloads").size());
		assertEquals("c2", ((Coupon) list.getAdapter().getItem(0)).getCoupon_id());
	}

	@Test
	public void aCouponThatIsNoLongerTheUsersIsNotDeleted() {
		JsonObject mine = download("u1", "c1", "e1", "A1001");
		ListView list = myCoupons();
		waitForRows(list, 1);
		// The owner is changed in the backend after the list has loaded, so the delete comes from
		// a user who no longer holds the coupon. It is refused, and both the list and the table
		// keep their row.
		mine.addProperty("user_id", "u2");
		deleteRow(list, 0);
		waitFor("the refusal", () -> "您没有下载这张优惠券".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, backend.rows("downloads").size());
	}
}
