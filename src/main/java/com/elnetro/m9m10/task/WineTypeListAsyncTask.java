/*
 * Fetches the wine type list from /winetype in the background and reports to the Handler. The
 * message is what 0 with the data, 1 with the server's error message, or -1 with a fixed text on
 * any exception.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineTypeListRequest;
import com.elnetro.m9m10.data.WineTypeListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 酒类别列表异步任务
 */
public class WineTypeListAsyncTask extends AsyncTask<WineTypeListRequest, Void, Void> {
	private Handler handler;

	public WineTypeListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineTypeListRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("WineTypeListRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/winetype",
					requestJson);
			WineTypeListResponse wineTypeListResponse = gson.fromJson(responeJson,
					WineTypeListResponse.class);
			if (wineTypeListResponse.getErrorCode() != 0) {
				message.obj = wineTypeListResponse.getErrorMessage();
				message.what = 1;
			} else {
				// Only the success message sets arg1 to 1. Error messages keep the arg1 of 0 that
				// a freshly obtained Message starts with.
				message.arg1 = 1;
				message.obj = wineTypeListResponse.getData();
				message.what = 0;
			}

			message.sendToTarget();
		}
		catch (Exception e) {
			// Both failure kinds carry a String in obj, so the Handler tells them apart only by
			// what, -1 here versus 1 for a server error.
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}

		return null;
	}
}
