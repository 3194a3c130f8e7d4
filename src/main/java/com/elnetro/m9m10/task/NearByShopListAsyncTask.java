/*
 * Requests the nearby-shop list in the background. The first request is posted to /nearbyshop
 * under the key NearByShopListRequestRecord, and the parsed result is reported to the given
 * Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.NearByShopListRequest;
import com.elnetro.m9m10.data.WinePertainToShopListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 附近商家列表
 * 
 */
public class NearByShopListAsyncTask  extends AsyncTask<NearByShopListRequest, Void, Void> {
	private Handler handler;

	public NearByShopListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(NearByShopListRequest... params) {
		// Every exception in the try lands in the catch and is sent as what -1. That includes a
		// failed post, an empty params array, or a null body, since Gson then returns null and
		// getErrorCode throws.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("NearByShopListRequestRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/nearbyshop", json);
			WinePertainToShopListResponse response = gson.fromJson(respone, WinePertainToShopListResponse.class);
			if (response.getErrorCode() != 0) {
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
