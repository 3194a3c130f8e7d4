/*
 * Sends a praise action for a wine to /praise in the background and reports the outcome to a
 * Handler. Unlike the list tasks, success is signalled with what 3 rather than 0.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.PraiseWineRequest;
import com.elnetro.m9m10.data.PraiseWineResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

public class PraiseWineAsyncTask extends AsyncTask<PraiseWineRequest, Void, Void> {
	private Handler handler;

	public PraiseWineAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(PraiseWineRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("PraiseWineRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/praise", json);
			PraiseWineResponse response = gson.fromJson(respone, PraiseWineResponse.class);
			// A handler shared with other tasks can tell this reply apart by the 3. As elsewhere,
			// what 1 means a nonzero errorCode and -1 means an exception was thrown.
			if (response.getErrorCode() != 0) {
				message.what = 1;
				message.obj = response.getErrorMessage();
			} else {
				message.obj = response.getData();
				message.what = 3;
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
