/*
 * Fetches one shop's details on the background thread. The request is wrapped as ShopDetailRecord
 * and posted to /shopdetail, and the parsed ShopDetailResponse is turned into a Handler message.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.ShopDetailRequest;
import com.elnetro.m9m10.data.ShopDetailResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家详情
 * 
 */
public class ShopDetailAsyncTask  extends AsyncTask<ShopDetailRequest, Void, Void> {
	private Handler handler;

	public ShopDetailAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(ShopDetailRequest... params) {
		// Taken from the handler up front so the catch path can reuse it for the what -1 report.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ShopDetailRecord", params[0]);
			String json = gson.toJson(map);
			
			String respone = HttpHelper.getInstance().httpPostJson("/shopdetail", json);

			ShopDetailResponse response = gson.fromJson(respone, ShopDetailResponse.class);
			// Success is errorCode 0, giving what 0 and obj = getData(); otherwise the message is
			// what 1 with getErrorMessage().
			if(response.getErrorCode() != 0){
				message.obj = response.getErrorMessage();
				message.what = 1;
			} else {
				message.obj = response.getData();
				message.what = 0;
			}
			message.sendToTarget();
		} catch (Exception e) {
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}
		return null;
	}
}
