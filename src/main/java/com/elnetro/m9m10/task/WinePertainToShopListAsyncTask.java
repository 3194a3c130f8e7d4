/*
 * Posts one WinePertainToShopListRequest to /pertaintoshop off the main thread and sends the
 * outcome to the Handler given at construction. The request is nested under
 * WinePertainToShopListRecord. The parsed reply's error code selects what 0 with data, 1 with the
 * server's message, or -1 with a fixed text when anything throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WinePertainToShopListRequest;
import com.elnetro.m9m10.data.WinePertainToShopListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 酒所属商店列表异步任务
 */
public class WinePertainToShopListAsyncTask extends AsyncTask<WinePertainToShopListRequest, Void, Void> {
	private Handler handler;
	public WinePertainToShopListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WinePertainToShopListRequest... params) {
		// The Handler must be non-null. This call sits outside the try, so a null Handler fails
		// the task instead of producing a -1 message.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("WinePertainToShopListRecord", params[0]);

			String requestJson = gson.toJson(hashMap);
			String responeJson = HttpHelper.getInstance().httpPostJson("/pertaintoshop", requestJson);
			WinePertainToShopListResponse winePertainToShopListResponse = gson.fromJson(responeJson, WinePertainToShopListResponse.class);
			if (winePertainToShopListResponse.getErrorCode() != 0) {
				message.obj = winePertainToShopListResponse.getErrorMessage();
				message.what = 1;
			}
			else {
				message.obj = winePertainToShopListResponse.getData();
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
