/*
 * Requests the shops in a category by posting params[0], keyed ShopInCateListRequestRecord, to
 * /shopincatelist. The parsed outcome is delivered to a Handler from the worker thread.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.ShopInCateListRequest;
import com.elnetro.m9m10.data.ShopInCateListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 商家分类列表
 * 
 */
public class ShopInCateListAsyncTask  extends AsyncTask<ShopInCateListRequest, Void, Void> {
	private Handler handler;

	public ShopInCateListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(ShopInCateListRequest... params) {
		// Results are sent from doInBackground, which itself returns null, so callers receive them
		// through the Handler and not through onPostExecute.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ShopInCateListRequestRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/shopincatelist", json);
			ShopInCateListResponse response = gson.fromJson(respone, ShopInCateListResponse.class);
			// For example, errorCode 0 yields what 0 with getData(), and errorCode -3 yields what
			// 1 with getErrorMessage().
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
