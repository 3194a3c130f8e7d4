/*
 * Logs in by posting the first LoginRequest under "LoginRequestRecord" to "/login" off the UI
 * thread, then parsing the reply as UserResponse. The raw reply and the error code are written to
 * the debug log under the tag "weibo". The Handler then gets what 0 with the returned data, what 1
 * with the server message, or what -1 on any exception.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.LoginRequest;
import com.elnetro.m9m10.data.UserResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginAsyncTask extends AsyncTask<LoginRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public LoginAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(LoginRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("LoginRequestRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/login", requestJson);

			Log.d("weibo", "responeJson = " + responeJson);

			UserResponse userResponse = gson.fromJson(responeJson,
					UserResponse.class);

			// Runs after parsing, so a null parse result fails here and is reported as what -1.
			Log.d("weibo", "code=" + userResponse.getErrorCode());
			if (userResponse.getErrorCode() != 0) {
				message.obj = userResponse.getErrorMessage();
				message.what = 1;
			} else {
				message.obj = userResponse.getData();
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
