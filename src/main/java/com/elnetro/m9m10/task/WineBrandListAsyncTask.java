/*
 * Loads the wine brand list. params[0] is posted to /winebrandlist wrapped as WineBrandListRecord,
 * and the background thread reports the parsed result to a Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineBrandListRequest;
import com.elnetro.m9m10.data.WineBrandListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 品牌列表
 * 
 */
public class WineBrandListAsyncTask  extends AsyncTask<WineBrandListRequest, Void, Void> {
	private Handler handler;

	public WineBrandListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineBrandListRequest... params) {
		// Obtained outside the try so that the success path and the exception path both send this
		// same message object to the handler.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("WineBrandListRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/winebrandlist", json);
			WineBrandListResponse response = gson.fromJson(respone, WineBrandListResponse.class);
			// errorCode 0 gives what 0 with getData(); any other code gives what 1 with the error
			// message, and an exception gives what -1.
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
