/*
 * Requests the event index from /eventindex in the background and delivers one Message to the
 * Handler passed in. The what codes are 0 for success, 1 for a server error and -1 for an
 * exception.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineEventIndexRequest;
import com.elnetro.m9m10.data.WineEventIndexResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 活动首页异步任务
 */
public class WineEventIndexAsyncTask extends AsyncTask<WineEventIndexRequest, Void, Void> {
	private Handler handler;

	public WineEventIndexAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineEventIndexRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("WineEventIndexRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/eventindex", requestJson);
			WineEventIndexResponse wineEventIndexResponse = gson.fromJson(responeJson, WineEventIndexResponse.class);
			// Only error code 0 counts as success. Any other value, negative included, is treated
			// as a server error.
			if (wineEventIndexResponse.getErrorCode() != 0) {
				message.obj = wineEventIndexResponse.getErrorMessage();
				message.what = 1;
			}
			else {
				message.obj = wineEventIndexResponse.getData();
				message.what = 0;
			}

			message.sendToTarget();
		}
		catch (Exception e) {
			// This is also reached when the response string is null or is not valid JSON for the
			// response class.
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}

		return null;
	}
}
