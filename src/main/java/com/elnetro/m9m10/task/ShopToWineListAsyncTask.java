/*
 * Fetches the wines a shop offers. The request, wrapped as ShopToWineListRecord, is posted to
 * /shoptowine, and the parsed response is reported to a Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.ShopToWineListRequest;
import com.elnetro.m9m10.data.ShopToWineListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家酒款列表
 * 
 */
public class ShopToWineListAsyncTask  extends AsyncTask<ShopToWineListRequest, Void, Void> {
	private Handler handler;

	public ShopToWineListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(ShopToWineListRequest... params) {
		// Must come before the try so that exceptions from the HTTP call or from parsing can still
		// be reported on it as what -1 with fixed text.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ShopToWineListRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/shoptowine", json);
			ShopToWineListResponse response = gson.fromJson(respone, ShopToWineListResponse.class);
			// A nonzero errorCode means what 1 with the server's message.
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
