/*
 * Loads wine detail from /winedetail on a background thread and posts the result to the Handler.
 * The message is what 0 with the response data, what 1 with the server's error message, or what -1
 * with a fixed text if anything throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineDetailRequest;
import com.elnetro.m9m10.data.WineDetailResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 酒详细异步任务
 */
public class WineDetailAsyncTask extends AsyncTask<WineDetailRequest, Void, Void> {
	private Handler handler;

	public WineDetailAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineDetailRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			// The record is nested under WineDetailRecord rather than sent as the top-level JSON
			// object. Extra params beyond the first are ignored.
			hashMap.put("WineDetailRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/winedetail", requestJson);
			WineDetailResponse wineDetailResponse = gson.fromJson(responeJson, WineDetailResponse.class);
			if (wineDetailResponse.getErrorCode() != 0) {
				message.obj = wineDetailResponse.getErrorMessage();
				message.what = 1;
			}
			else {
				message.obj = wineDetailResponse.getData();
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
