/*
 * Fetches a comment list from /winecommentlist in the background and hands the outcome to the
 * stored Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineCommentListRequest;
import com.elnetro.m9m10.data.WineCommentListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 点评列表异步任务
 */
public class WineCommentListAsyncTask extends AsyncTask<WineCommentListRequest, Void, Void> {
	private Handler handler;

	public WineCommentListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineCommentListRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			// Gson serializes the map, so the body has the shape {"WineCommentListRecord": {...}}.
			// Only the first param is sent.
			hashMap.put("WineCommentListRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/winecommentlist", requestJson);
			WineCommentListResponse wineCommentListResponse = gson.fromJson(responeJson, WineCommentListResponse.class);
			// A non-zero error code sends what 1 carrying the server's message. Zero sends what 0
			// carrying the list data.
			if (wineCommentListResponse.getErrorCode() != 0) {
				message.obj = wineCommentListResponse.getErrorMessage();
				message.what = 1;
			}
			else {
				message.obj = wineCommentListResponse.getData();
				message.what = 0;
			}

			message.sendToTarget();
		}
		catch (Exception e) {
			// Any exception ends here as what -1 with a fixed text. Examples are an empty params
			// array, or a reply that Gson parses to null.
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}

		return null;
	}
}
