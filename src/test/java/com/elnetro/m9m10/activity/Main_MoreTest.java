/*
 * Tests the More tab's account header and its buttons. startAndOpenMoreTab clears the static user
 * fields before each start, so any user shown must come from what TokenStore saved. The main field
 * keeps the latest activity so that tests can switch tabs on it. The tests cover a saved user
 * restored at start and removed by logout, the login prompt in front of three buttons, and the
 * about and feedback pages.
 */
package com.elnetro.m9m10.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.about.AboutActivity;
import com.elnetro.m9m10.activity.account.LoginActivity;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class Main_MoreTest extends AppHost {
	/**
	 * Replaced by each call to startAndOpenMoreTab, so it always refers to the most recently
	 * started app.
	 */
	private MainActivity main;

	/** Starts the app in a new process, where nobody is in M9M10Setting yet, and opens the More tab. */
	private Main_More startAndOpenMoreTab() {
		M9M10Setting.USERID = null;
		M9M10Setting.USERNICK = null;
		M9M10Setting.LOGIN_FLAG = 0;
		main = startApp();
		main.findViewById(R.id.checkbox3).performClick();
		return currentTab(main);
	}

	private static String userName(Main_More more) {
		return ((TextView) more.findViewById(R.id.user_name)).getText().toString();
	}

	@Test
	public void aSavedUserIsBackAtEachStartUntilTheLogoutButton() {
		// The user is saved through the context of a first started activity, and the app is then
		// started again, so the More tab has to read the user back from storage.
		TokenStore.saveUserInfo(startApp(), "u1", "品酒客", "", 1);
		Main_More more = startAndOpenMoreTab();
		assertEquals("u1", M9M10Setting.USERID);
		assertEquals(1, M9M10Setting.LOGIN_FLAG);
		assertEquals("品酒客", userName(more));
		// The choose button logs out; the test then leaves the tab and comes back, so the header
		// is drawn again with the placeholder name and a hidden button.
		more.findViewById(R.id.choose).performClick();
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.checkbox0).performClick();
		main.findViewById(R.id.checkbox3).performClick();
		assertEquals(View.INVISIBLE, more.findViewById(R.id.choose).getVisibility());
		assertEquals("账户名称", userName(more));

		// A fresh start shows that logout also cleared the stored user, not only the static
		// fields.
		more = startAndOpenMoreTab();
		assertNull(M9M10Setting.USERID);
		assertEquals("账户名称", userName(more));
		assertEquals(View.INVISIBLE, more.findViewById(R.id.choose).getVisibility());
	}

	@Test
	public void myWinesCouponsAndCityAskForLoginFirst() {
		Main_More more = startAndOpenMoreTab();
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3 }) {
			more.findViewById(id).performClick();
			// The click itself starts nothing: the dialog comes first, and only its positive
			// button leads to LoginActivity.
			assertNull(nextStarted());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("是否登录", shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling runs the work the dialog button posted before the started intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void aboutShowsTheAboutTextAndFeedbackOpensTheReportPage() {
		Main_More more = startAndOpenMoreTab();
		more.findViewById(R.id.button4).performClick();
		AboutActivity about = startNext();
		assertTrue(((TextView) about.findViewById(R.id.about_content)).getText().toString().contains("美酒与餐厅指南"));

		more.findViewById(R.id.button5).performClick();
		// Feedback hands the report page to an ACTION_VIEW intent rather than showing it inside
		// the app.
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.shop.example/report.aspx", browser.getDataString());
	}
}
