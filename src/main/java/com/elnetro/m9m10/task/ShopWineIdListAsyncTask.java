/*
 * Retrieves the list of wine ids for a shop in the background and passes the outcome of the parsed
 * ShopWineIdListResponse to a Handler as a Message.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.ShopWineIdListRequest;
import com.elnetro.m9m10.data.ShopWineIdListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家酒款ID列表
 * 
 */
public class ShopWineIdListAsyncTask extends AsyncTask<ShopWineIdListRequest , Void, Void> {
	/**
	 * Target of every reply; results arrive only through it, since doInBackground returns null.
	 */
	private Handler handler;

	public ShopWineIdListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Posts only params[0] to /shopwineidlist. Handler gets what 0 with data, 1 with the
	 * error message, or -1 with network-error text.
	 */
	@Override
	protected Void doInBackground( ShopWineIdListRequest...params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The body is a one-entry JSON object whose key is ShopWineIdListRequestRecord and
			// whose value is the serialized request.
			map.put("ShopWineIdListRequestRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/shopwineidlist", json);
			// A null response body makes Gson return null, so getErrorCode throws and the catch
			// reports what -1.
			ShopWineIdListResponse response = gson.fromJson(respone, ShopWineIdListResponse.class);
			if (response.getErrorCode() != 0) {
				message.what = 1;
				message.obj = response.getErrorMessage();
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
