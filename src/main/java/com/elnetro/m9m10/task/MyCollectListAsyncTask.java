/*
 * Posts the first MyCollectListRequest to "/mycollectlist" on the worker thread under the key
 * "MyCollectListRecord" and parses the reply as MyCollectListResponse. The constructor's Handler
 * receives what 0 and the data on a zero error code. Otherwise it receives what 1 and the server's
 * message, or what -1 and fixed text when an exception is thrown.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.MyCollectListRequest;
import com.elnetro.m9m10.data.MyCollectListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @category 此类为我的收藏异步类。
 * 
 */
public class MyCollectListAsyncTask extends AsyncTask<MyCollectListRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public MyCollectListAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(MyCollectListRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("MyCollectListRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/mycollectlist", requestJson);

			MyCollectListResponse myCollectListResponse = gson.fromJson(
					responeJson, MyCollectListResponse.class);
			if (myCollectListResponse.getErrorCode() != 0) {
				message.obj = myCollectListResponse.getErrorMessage();
				message.what = 1;
			} else {
				message.obj = myCollectListResponse.getData();
				message.what = 0;
			}
			message.sendToTarget();
		} catch (Exception e) {
			// The caught exception is not logged or attached; the handler only gets the fixed text
			// in obj.
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}
		return null;
	}

}
