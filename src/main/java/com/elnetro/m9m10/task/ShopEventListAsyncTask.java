/*
 * Loads a shop's event list in the background, reusing the wine-event request and response types.
 * The request goes to /shopeventlist under ShopEventListRequestRecord, and the result reaches a
 * Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineEventListRequest;
import com.elnetro.m9m10.data.WineEventListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家活动列表
 * 
 */
public class ShopEventListAsyncTask  extends AsyncTask<WineEventListRequest, Void, Void> {
	private Handler handler;

	public ShopEventListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineEventListRequest... params) {
		// msg is filled on one path and then sent to the handler: what 0 with data, 1 with the
		// server error message, or -1 with fixed text when anything throws.
		Message msg = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("ShopEventListRequestRecord", params[0]);
			String json = gson.toJson(hashMap);
			String responseJson = HttpHelper.getInstance().httpPostJson("/shopeventlist", json);
			WineEventListResponse wineEventListResponse = gson.fromJson(responseJson, WineEventListResponse.class);
			// Any nonzero errorCode is treated as failure.
			if (wineEventListResponse.getErrorCode() != 0) {
				msg.obj = wineEventListResponse.getErrorMessage();
				msg.what = 1;
			} else {
				msg.obj = wineEventListResponse.getData();
				msg.what = 0;
			}
			msg.sendToTarget();
		} catch (Exception e) {
			msg.obj = "网络异常";
			msg.what = -1;
			msg.sendToTarget();
		}
		return null;
	}
}
