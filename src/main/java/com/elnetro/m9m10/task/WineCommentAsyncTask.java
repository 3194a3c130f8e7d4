/*
 * Sends one comment record to the server off the main thread and reports the result to the Handler
 * given at construction as one Message. The record goes as JSON to /winecomment, and the reply's
 * error code decides what arrives: what 0 with the data, 1 with the server's error text, or -1
 * with a fixed network-error text.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineCommentRequest;
import com.elnetro.m9m10.data.WineCommentResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 点评异步任务
 */
public class WineCommentAsyncTask extends AsyncTask<WineCommentRequest, Void, Void> {
	private Handler handler;

	public WineCommentAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineCommentRequest... params) {
		// Taken before the try so that the catch can fill in and send this same message instead.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("WineCommentRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/winecomment", requestJson);
			WineCommentResponse wineCommentResponse = gson.fromJson(responeJson, WineCommentResponse.class);
			if (wineCommentResponse.getErrorCode() != 0) {
				message.obj = wineCommentResponse.getErrorMessage();
				message.what = 1;
			}
			else {
				message.obj = wineCommentResponse.getData();
				message.what = 0;
			}

			message.sendToTarget();
		}
		catch (Exception e) {
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}

		return null;
	}
}
