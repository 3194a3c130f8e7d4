/*
 * Fetches a shop list from /othershop on a background thread and forwards the result to a Handler.
 * what 0 carries the data, 1 the server's error message, and -1 fixed network-error text.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.OtherShopListRequest;
import com.elnetro.m9m10.data.OtherShopListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家列表
 * 
 */
public class OtherShopListAsyncTask  extends AsyncTask<OtherShopListRequest, Void, Void> {
	private Handler handler;

	public OtherShopListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(OtherShopListRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The body is a one-entry object keyed OthershopListRequestRecord; only params[0] is
			// serialized, and any further arguments are ignored.
			map.put("OthershopListRequestRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/othershop", json);
			OtherShopListResponse response = gson.fromJson(respone, OtherShopListResponse.class);
			// Only errorCode 0 counts as success; every other value, positive or negative, is
			// reported as what 1.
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
