/*
 * Tests account login, the weibo sign-ins, registration with a cropped avatar, form checks, and
 * the crop window's gestures, all against the stub backend from AppHost. Each weibo sign-in reads
 * its account from a system property of the form id|nick|icon, and clearWeiboAccounts removes both
 * properties after every test so none leaks into the next. registerForm goes from the More tab to
 * the login screen and answers the gallery pick with a generated PNG. touch builds multi-pointer
 * MotionEvents from flat coordinate pairs to drive the clip view, and the window's resulting state
 * is read from the activity's box field.
 */
package com.elnetro.m9m10.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnetro.common.Box;
import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.MainActivity;
import com.elnetro.m9m10.activity.Main_More;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.elnetro.m9m10.util.TokenStore;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.StubBackend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginActivityTest extends AppHost {

	@After
	public void clearWeiboAccounts() {
		System.clearProperty("m9m10.sina.account");
		System.clearProperty("m9m10.tencent.account");
	}

	private static Main_More moreTab(MainActivity main) {
		main.findViewById(R.id.checkbox3).performClick();
		return currentTab(main);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void accountLoginFromTheMoreTabShowsTheUserThere() {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		Main_More more = moreTab(app.get());
		more.findViewById(R.id.layout_user_msg).performClick();
		// The main activity is paused while login runs; resuming it later is what must redraw the
		// More tab with the new user.
		app.pause();
		LoginActivity login = startNext();
		type(login, R.id.username, "wine");
		type(login, R.id.pwd, "123456");
		tap(login, "登录");
		waitFor("login", login::isFinishing);
		// LOGIN_FLAG 1 marks an account login; the Sina and Tencent sign-ins below give 2 and 3.
		assertEquals("u1", TokenStore.getUserInfo(login).getUserid());
		assertEquals(1, M9M10Setting.LOGIN_FLAG);

		app.resume();
		assertEquals("品酒客", ((TextView) more.findViewById(R.id.user_name)).getText().toString());
		assertEquals(View.VISIBLE, more.findViewById(R.id.choose).getVisibility());
	}

	@Test
	public void weiboSignInsFromTheLoginPromptFindOrCreateTheirUser() {
		Main_More more = moreTab(startApp());
		more.findViewById(R.id.button1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.setProperty("m9m10.sina.account", "sina42|酒友|http://pic.example/a.png");
		// Two rounds with the same Sina account: the first creates a user row and the second finds
		// it, so the users table grows from one row to two, not three.
		for (int round = 0; round < 2; round++) {
			// The first round takes the intent from the login prompt; the later one starts
			// LoginActivity directly.
			LoginActivity login = round == 0 ? startNext() : Robolectric.setupActivity(LoginActivity.class);
			login.findViewById(R.id.login_sina).performClick();
			waitFor("Sina login", login::isFinishing);
		}
		assertEquals(2, M9M10Setting.LOGIN_FLAG);
		assertEquals("酒友", M9M10Setting.USERNICK);
		assertEquals("http://pic.example/a.png", M9M10Setting.USERICON);
		assertEquals(2, backend.rows("users").size());

		// The empty third part leaves the Tencent user with no icon; TokenStore.fetch keeps the
		// account id at index 3.
		System.setProperty("m9m10.tencent.account", "qq7|腾讯酒友|");
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		tap(login, "腾讯微博登录");
		waitFor("Tencent login", login::isFinishing);
		assertEquals(3, M9M10Setting.LOGIN_FLAG);
		assertEquals("腾讯酒友", M9M10Setting.USERNICK);
		assertEquals("qq7", TokenStore.fetch(login)[3]);
		assertEquals(3, backend.rows("users").size());
	}

	/** The register form, reached from the More tab of the app, with a picture of the given size picked from the gallery. */
	private LoginActivity registerForm(ActivityController<MainActivity> app, int width, int height) throws Exception {
		moreTab(app.get()).findViewById(R.id.layout_user_msg).performClick();
		app.pause();
		LoginActivity login = startNext();
		login.findViewById(R.id.choose).performClick();
		layout(login.getWindow().getDecorView());
		login.findViewById(R.id.choose_from_location).performClick();
		// The gallery is answered by hand: a blank PNG of the given size is written to a temp
		// file, and its file URI comes back as a RESULT_OK result.
		Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File png = File.createTempFile("pick", ".png");
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
		shadowOf(login).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		return login;
	}

	private static void touch(View view, int action, float... xy) {
		// Each pair in xy is one pointer, so pointer i has id i and sits at xy[2i], xy[2i+1]; an
		// odd trailing value is ignored.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Times, meta state and flags are zero and precision is 1, so only the action, the
		// pointers and their coordinates reach the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void registerUploadsThePartOfThePicturePlacedInTheClipViewAndLogsIn() throws Exception {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		LoginActivity login = registerForm(app, 300, 200);
		View clip = login.findViewById(R.id.clipview);
		// The drag starts inside the picture at 50, 50 and ends at 10, 20, which moves the window
		// by -40, -30.
		touch(clip, MotionEvent.ACTION_DOWN, 50, 50);
		touch(clip, MotionEvent.ACTION_MOVE, 10, 20);
		touch(clip, MotionEvent.ACTION_UP, 10, 20);
		type(login, R.id.edittext1, "newbie");
		type(login, R.id.edittext2, "pw");
		type(login, R.id.nickName, "新人");
		tap(login, "注册");
		waitFor("register", login::isFinishing);

		JsonObject user = backend.find("users", "username", "newbie");
		assertEquals(StubBackend.str(user, "userid"), M9M10Setting.USERID);
		assertEquals("新人", M9M10Setting.USERNICK);
		// The 200 px window over the 300 x 200 picture shown 200 x 133, dragged by 40, 30: the
		// More tab shows that part, loaded from the backend.
		app.resume();
		ImageView icon = (ImageView) currentTab(app.get()).findViewById(R.id.user_icon);
		// The More tab fades the downloaded avatar in, so the bitmap is layer 1 of the
		// TransitionDrawable.
		waitFor("the avatar to fade in", () -> icon.getDrawable() instanceof TransitionDrawable);
		Bitmap avatar = ((BitmapDrawable) ((TransitionDrawable) icon.getDrawable()).getDrawable(1)).getBitmap();
		assertEquals(240, avatar.getWidth());
		assertEquals(155, avatar.getHeight());
	}

	@Test
	public void wrongPasswordTakenNameAndEmptyFieldsAreRefused() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.username, "wine");
		tap(login, "登录");
		// With the password empty the check stays local, so the toast is there at once without
		// waiting for the backend.
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.pwd, "654321");
		tap(login, "登录");
		// From here on the backend answers, so each toast is polled for.
		waitForToast("密码错误");
		type(login, R.id.username, "nobody");
		tap(login, "登录");
		waitForToast("用户不存在");
		assertFalse(login.isFinishing());

		login = registerForm(Robolectric.buildActivity(MainActivity.class).setup(), 100, 100);
		type(login, R.id.edittext1, "wine");
		type(login, R.id.edittext2, "pw");
		tap(login, "注册");
		// The nickname is required as well. The name wine already belongs to the seeded user, so
		// the next attempt is refused by the backend, which leaves one user row and no logged-in
		// id.
		assertEquals("请填写用户名、密码和昵称", ShadowToast.getTextOfLatestToast());
		type(login, R.id.nickName, "同名");
		tap(login, "注册");
		waitForToast("用户名已存在");
		assertEquals(1, backend.rows("users").size());
		assertNull(M9M10Setting.USERID);
	}

	@Test
	public void theClipViewMovesOnlyFromInsideThePictureAndPinchesWithinItsLimits() throws Exception {
		LoginActivity login = registerForm(Robolectric.buildActivity(MainActivity.class).setup(), 300, 200);
		View clip = login.findViewById(R.id.clipview);
		Box box = ReflectionHelpers.getField(login, "box");
		// 190, 190 lies below the picture, which is shown only 133 px tall, so this drag does not
		// move the window and x stays 0.
		touch(clip, MotionEvent.ACTION_DOWN, 190, 190);
		touch(clip, MotionEvent.ACTION_MOVE, 100, 100);
		assertEquals(0, box.x);
		touch(clip, MotionEvent.ACTION_UP, 100, 100);
		touch(clip, MotionEvent.ACTION_DOWN, 50, 50);
		touch(clip, MotionEvent.ACTION_MOVE, 10, 20);
		touch(clip, MotionEvent.ACTION_UP, 10, 20);
		assertEquals(-40, box.x);
		assertEquals(-30, box.y);

		// A second pointer goes down 100 px from the first and starts a pinch. Each move to 150 px
		// stretches the box until its width stops just past 2048, within 5% of it. Moves to 50 px
		// then shrink it until its height rests between 95 and 100.
		touch(clip, MotionEvent.ACTION_POINTER_DOWN, 0, 0, 100, 0);
		for (int i = 0; i < 100; i++) {
			touch(clip, MotionEvent.ACTION_MOVE, 0, 0, 150, 0);
		}
		assertTrue(box.width > 2048 && box.width <= 2048 * 1.05);
		for (int i = 0; i < 100; i++) {
			touch(clip, MotionEvent.ACTION_MOVE, 0, 0, 50, 0);
		}
		assertTrue(box.height >= 95 && box.height < 100);
		// After the shrinking pinch the window's offset is back at 0, 0.
		assertEquals(0, box.x);
		assertEquals(0, box.y);
		// Once the second pointer is up, moves no longer scale the box, so its width stays as it
		// was.
		touch(clip, MotionEvent.ACTION_POINTER_UP, 0, 0, 50, 0);
		int width = box.width;
		touch(clip, MotionEvent.ACTION_MOVE, 0, 0, 150, 0);
		assertEquals(width, box.width);
	}
}
