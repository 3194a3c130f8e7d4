/*
 * Fetches the wine event list from /wineevent in the background and logs the request and response
 * JSON under the tag m9m10. It then reports to the Handler: what 0 with the data, 1 with the
 * server's message, or -1 on any exception.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineEventListRequest;
import com.elnetro.m9m10.data.WineEventListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 酒召集令任务
 */
public class WineEventListAsyncTask extends AsyncTask<WineEventListRequest, Void, Void> {
	private Handler handler;

	public WineEventListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineEventListRequest... params) {
		// Obtained first so that the catch can send it with what -1.
		Message msg = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("WineEventListRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responseJson = HttpHelper.getInstance().httpPostJson("/wineevent", requestJson);
			// Logging runs only after the post returns, so a request whose post throws is never
			// logged.
			Log.d("m9m10", "requestJson = " + requestJson);
			Log.d("m9m10", "responseJson = " + responseJson);
			WineEventListResponse wineEventListResponse = gson.fromJson(responseJson, WineEventListResponse.class);
			if (wineEventListResponse.getErrorCode() != 0) {
				msg.obj = wineEventListResponse.getErrorMessage();
				msg.what = 1;
			}
			else {
				msg.obj = wineEventListResponse.getData();
				msg.what = 0;
			}

			msg.sendToTarget();
		}
		catch (Exception e) {
			msg.obj = "网络异常";
			msg.what = -1;
			msg.sendToTarget();
		}

		return null;
	}
}
