/*
 * Every test extends this base, so each test gets its own backend and a logged-out app. Its static
 * helpers drive the app the way a device would. A click that starts a screen is followed by
 * startNext, and reading a list is preceded by waitForRows, because the data arrives from
 * background requests. The helpers are static so that static helpers in other tests, such as
 * openShop, can use them too.
 */
package com.elnetro.m9m10.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.http.HttpHelper;
import com.elnetro.m9m10.util.M9M10Setting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: a fresh stub backend on a free loopback port for each test, the app's
 * server setting pointed at it, nobody logged in; and the host's part of running the app: the
 * launcher's start, the system's start of the activities that the app asks for, and waiting for
 * the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	protected StubBackend backend;

	@Before
	public void startBackend() throws IOException {
		backend = StubBackend.start(0);
		// SERVER is a static field, and each test's backend gets a new port, so it is set again
		// before every test.
		HttpHelper.SERVER = backend.url();
		// These static settings outlive a test within the same JVM, so a login from an earlier
		// test would otherwise stay.
		M9M10Setting.USERID = null;
		M9M10Setting.USERNICK = null;
		M9M10Setting.USERICON = null;
		M9M10Setting.LOGIN_FLAG = 0;
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs what background threads have posted to the main looper, such as reply
			// messages, before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			try {
				// The short sleep gives background requests time to finish between rounds.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Starts the app as the launcher does. */
	public static MainActivity startApp() {
		// setup takes the activity through create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The activity that the current tab shows. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T currentTab(MainActivity main) {
		// The cast is unchecked, so a wrong type fails with a ClassCastException at the caller.
		return (T) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The intent of the last activity that the app asked to start, or null. */
	public static Intent nextStarted() {
		// getNextStartedActivity removes the intent it returns, so a second call gives an older
		// intent or null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that the app asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T startNext() {
		Intent intent = nextStarted();
		if (intent == null) {
			fail("the app started no activity");
		}
		try {
			// This needs an intent that names its component. An implicit one, such as ACTION_CALL,
			// cannot be started here.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// The activity is built with the intent, so getIntent returns it with its extras.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Measures and lays out the view as a 480 x 800 screen, as a frame of the host would. */
	public static void layout(View screen) {
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
	}

	/** A finger put on the view at fromX and lifted at toX, as the host delivers touches. */
	public static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		// Both events share one timestamp and y = 50, with no move events in between.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	/** Waits until the list shows at least the given number of rows. */
	public static void waitForRows(ListView list, int rows) {
		// The adapter stays null until the screen's data has arrived and been set.
		waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
	}

	/** The texts of the visible text views of the list's row, in layout order. */
	public static List<String> rowTexts(ListView list, int position) {
		// Passing null builds a fresh row, so this works for rows that are not on screen.
		return texts(list.getAdapter().getView(position, null, list));
	}

	/** The text that the screen's text view shows. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps the screen's view that shows exactly the text. */
	public static void tap(Activity screen, String text) {
		// getTouchables returns only visible views that can take a touch. The first view whose
		// text matches exactly is clicked.
		for (View v : screen.getWindow().getDecorView().getTouchables()) {
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
				v.performClick();
				return;
			}
		}
		fail("no view shows " + text);
	}

	/** The texts of the visible text views under the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden or gone view drops its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped, so the shop tests see only filled fields.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// The walk is depth first in child order, which gives the layout order.
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
