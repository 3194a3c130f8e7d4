/*
 * Submits a wine-collect request to /collect in the background and reports the result to a
 * Handler, signalling success with what 4 instead of 0.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.WineCollectRequest;
import com.elnetro.m9m10.data.WineCollectResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

public class WineCollectAsyncTask  extends AsyncTask<WineCollectRequest, Void, Void> {
	private Handler handler;

	public WineCollectAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(WineCollectRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("WineCollectRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/collect", json);
			WineCollectResponse response = gson.fromJson(respone, WineCollectResponse.class);
			// Failure codes match the other tasks: what 1 for a nonzero errorCode and -1 for an
			// exception. The distinct 4 on success lets a handler tell this reply apart from
			// replies that use 0.
			if(response.getErrorCode() != 0){
				message.obj = response.getErrorMessage();
				message.what = 1;
			} else {
				message.obj = response.getData();
				message.what = 4;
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
