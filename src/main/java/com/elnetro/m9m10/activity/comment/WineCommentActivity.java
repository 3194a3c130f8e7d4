/*
 * Lists the comments of a wine or a shop, chosen by a flag read from the intent before
 * super.onCreate. New comments go out through a second NetData whose replies reach a separate
 * handler. A successful post empties the input and reloads page 0, which clears and fills list
 * again through the base handler.
 */
package com.elnetro.m9m10.activity.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elnetro.m9m10.R;
import com.elnetro.m9m10.activity.ListBaseActivity;
import com.elnetro.m9m10.adapt.CommentAdapt;
import com.elnetro.m9m10.data.WineCommentList;
import com.elnetro.m9m10.http.NetData;
import com.elnetro.m9m10.util.M9M10Setting;

/**
 * The comments of a wine ("flag" 1 with "wineId") or of a shop ("flag" 0 with "shopId" and
 * "shopName", rows showing the shop), newest first and paged; the title bar's choose button posts
 * the logged-in user's comment.
 */
@SuppressLint("HandlerLeak")
public class WineCommentActivity extends ListBaseActivity<CommentAdapt, WineCommentList> {

	private int flag;
	private String wineId;
	private String shopId;

	/**
	 * A posted comment also comes back as message 0, so posting has its own handler: it clears
	 * the text and shows the list again from page 0.
	 */
	private NetData postData = new NetData(new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				aq.id(R.id.text_input).text("");
				// page is reset so the base handler clears list when page 0 arrives, and the new
				// comment shows without duplicated rows.
				page = 0;
				RunAction(0);
			} else {
				Toast.makeText(WineCommentActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
			}
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Defaults to 1, so without a flag the wine's comments are shown.
		flag = getIntent().getIntExtra("flag", 1);
		wineId = getIntent().getStringExtra("wineId");
		shopId = getIntent().getStringExtra("shopId");
		listviewId = R.id.winecomment_listview;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wine_comment);
		initMenu(R.drawable.select_back, true, "发表",
				flag == 1 ? "美酒评论" : "商家评论——" + getIntent().getStringExtra("shopName"));
		netData = new NetData(handler);
		TbaseAdapter = new CommentAdapt(this, list, flag);
		initListView();
		RunAction(0);
	}

	@Override
	protected void RunAction(int pageNum) {
		if (flag == 1) {
			netData.runAction_WineCommenList(wineId, pageNum);
		} else {
			netData.runAction_EventCommentList(shopId, pageNum);
		}
	}

	/** Rows take no taps. */
	@Override
	protected void ItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
	}

	/** Posts the comment; an empty one is refused here. */
	@Override
	protected void onChoosed() {
		String words = aq.id(R.id.text_input).getText().toString().trim();
		// Trimmed, so spaces alone count as empty.
		if (words.length() == 0) {
			Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
		} else if (flag == 1) {
			postData.runAction_WineComment(M9M10Setting.USERID, wineId, words);
		} else {
			postData.runAction_EventComment(M9M10Setting.USERID, shopId, words);
		}
	}
}
