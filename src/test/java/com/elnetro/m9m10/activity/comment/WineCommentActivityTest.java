/*
 * Tests the comment screen for wines and for shops. comment seeds a comment by u1 in the given
 * backend table and names it k followed by the table's current size, so ids stay distinct within a
 * table. The wine test reaches the screen from the home tab's recommended wines and the wine's
 * detail page, and shows that without a login the comment button only asks the user to log in. The
 * shop test comes from an event's detail. Both check the order of the listed comments and that a
 * posted comment comes first and is stored with the right ids; the third test checks that blank
 * input is refused.
 */
package com.elnetro.m9m10.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.Main_HomePage;
import com.elnetro.m9m10.activity.wine.recommendandtype.WineTypeTabActivity;
import com.elnetro.m9m10.activity.wine.event.WineEventDetailActivityTest;
import com.elnetro.m9m10.host.AppHost;
import com.elnetro.m9m10.util.M9M10Setting;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WineCommentActivityTest extends AppHost {

	private void comment(String table, String key, String id, String date, String content) {
		JsonObject c = new JsonObject();
		c.addProperty("comment_id", "k" + backend.table(table).size());
		c.addProperty(key, id);
		c.addProperty("user_id", "u1");
		c.addProperty("comment_date", date);
		c.addProperty("comment_content", content);
		backend.table(table).add(c);
	}

	/** Types the comment and taps the title bar's post button. */
	private static void post(WineCommentActivity screen, String words) {
		((EditText) screen.findViewById(R.id.text_input)).setText(words);
		screen.findViewById(R.id.choose).performClick();
	}

	private static ListView list(WineCommentActivity screen) {
		return (ListView) screen.findViewById(R.id.winecomment_listview);
	}

	@Test
	public void aWinesCommentsAskForALoginThenListAndTakeTheUsersNewCommentAndCountIt() {
		comment("wine_comments", "wine_id", "w2", "2026-01-02 10:00", "果香浓郁");
		comment("wine_comments", "wine_id", "w2", "2026-01-03 09:00", "单宁柔顺");
		comment("wine_comments", "wine_id", "w1", "2026-01-04 09:00", "别的酒");
		// The wine's stored count is set to match its two comments, because the detail page shows
		// this field and the test waits for it to read 2.
		backend.find("wines", "wine_id", "w2").addProperty("comment_count", "2");
		Main_HomePage home = currentTab(startApp());
		home.findViewById(R.id.btn_homepage_recommend).performClick();
		WineTypeTabActivity tabs = startNext();
		ListView wines = (ListView) tabs.getCurrentActivity().findViewById(R.id.wine_recommend_list);
		waitForRows(wines, 1);
		wines.performItemClick(null, 0, 0);
		Activity detail = startNext();
		waitFor("the detail", () -> "2".equals(text(detail, R.id.winedetail_comment_count)));

		detail.findViewById(R.id.wine_ctrl_comment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("是否登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without a user id the click only opens the login dialog and starts nothing.
		assertNull(nextStarted());

		M9M10Setting.USERID = "u1";
		M9M10Setting.LOGIN_FLAG = 1;
		detail.findViewById(R.id.wine_ctrl_comment).performClick();
		Intent intent = nextStarted();
		// flag 1 marks a wine's comments and comes with wineId; the shop test below gets flag 0
		// with shopId.
		assertEquals(1, intent.getIntExtra("flag", -1));
		assertEquals("w2", intent.getStringExtra("wineId"));
		// The intent just read is started again on the detail, so that startNext can build the
		// comment screen from it.
		detail.startActivity(intent);
		WineCommentActivity comments = startNext();
		assertEquals("美酒评论", text(comments, R.id.title));
		waitForRows(list(comments), 2);
		assertEquals(2, list(comments).getAdapter().getCount());
		// The later comment is listed first, the comment on w1 is not listed, and u1 shows by the
		// nickname 品酒客.
		assertEquals(Arrays.asList("品酒客", "2026-01-03 09:00", "单宁柔顺"), rowTexts(list(comments), 0));
		assertEquals("果香浓郁", rowTexts(list(comments), 1).get(2));

		post(comments, "回味悠长");
		waitForRows(list(comments), 3);
		List<String> first = rowTexts(list(comments), 0);
		assertEquals(Arrays.asList("品酒客", "回味悠长"), Arrays.asList(first.get(0), first.get(2)));
		assertEquals("", text(comments, R.id.text_input));
		// The new comment is stored at index 3, after the three seeded rows, and the wine's
		// comment_count goes from 2 to 3.
		JsonObject kept = backend.rows("wine_comments").get(3);
		assertEquals(Arrays.asList("w2", "u1"), Arrays.asList(StubBackend.str(kept, "wine_id"), StubBackend.str(kept, "user_id")));
		assertEquals("3", StubBackend.str(backend.find("wines", "wine_id", "w2"), "comment_count"));
	}

	@Test
	public void aShopsCommentsFromAnEventListWithTheShopsNameAndTakeTheUsersNewComment() {
		comment("shop_comments", "shop_id", "s1", "2026-01-02 10:00", "环境很好");
		comment("shop_comments", "shop_id", "s2", "2026-01-03 10:00", "别的店");
		M9M10Setting.USERID = "u1";
		M9M10Setting.LOGIN_FLAG = 1;
		Activity detail = WineEventDetailActivityTest.openDetail(0);

		detail.findViewById(R.id.wine_ctrl_comment).performClick();
		Intent intent = nextStarted();
		assertEquals(0, intent.getIntExtra("flag", -1));
		assertEquals("s1", intent.getStringExtra("shopId"));
		detail.startActivity(intent);
		WineCommentActivity comments = startNext();
		assertEquals("商家评论——外滩红酒坊", text(comments, R.id.title));
		waitForRows(list(comments), 1);
		assertEquals(1, list(comments).getAdapter().getCount());
		// Shop rows carry the shop's name as an extra first text, so the comment text is at index
		// 3 instead of 2.
		assertEquals(Arrays.asList("外滩红酒坊", "品酒客", "2026-01-02 10:00", "环境很好"), rowTexts(list(comments), 0));

		post(comments, "服务周到");
		waitForRows(list(comments), 2);
		List<String> first = rowTexts(list(comments), 0);
		assertEquals(Arrays.asList("外滩红酒坊", "服务周到"), Arrays.asList(first.get(0), first.get(3)));
		// Index 2 comes right after the two seeded shop comments.
		JsonObject kept = backend.rows("shop_comments").get(2);
		assertEquals(Arrays.asList("s1", "u1"), Arrays.asList(StubBackend.str(kept, "shop_id"), StubBackend.str(kept, "user_id")));
	}

	@Test
	public void anEmptyCommentIsRefusedAndNotPosted() {
		M9M10Setting.USERID = "u1";
		M9M10Setting.LOGIN_FLAG = 1;
		Intent intent = new Intent().putExtra("flag", 1).putExtra("wineId", "w1");
		// The screen is built straight from an intent with flag 1 and wineId w1, without going
		// through the detail page.
		WineCommentActivity comments = Robolectric.buildActivity(WineCommentActivity.class, intent).setup().get();
		post(comments, "  ");
		// Text that is only whitespace is refused with a toast.
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// The backend serves one request at a time, so an empty post would have come first.
		post(comments, "好");
		waitForRows(list(comments), 1);
		assertEquals(1, backend.rows("wine_comments").size());
		// One stored row and a count of 1 show that only the second post reached the backend.
		assertEquals("1", StubBackend.str(backend.find("wines", "wine_id", "w1"), "comment_count"));
	}
}
