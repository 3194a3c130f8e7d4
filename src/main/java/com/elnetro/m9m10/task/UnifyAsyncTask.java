/*
 * Generic background POST for any request type T and response type K. Unlike the per-endpoint
 * tasks, it does not inspect an error code and leaves interpreting the parsed response to the
 * handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 通用请求任务：以 pathRecord 为键包装请求参数，POST 到 host_path，
 * 并将响应解析为 K 类型后发送给 handler。
 */
public class UnifyAsyncTask<T, K> extends
		AsyncTask<T, Void, Void> {
	private Handler handler;
	private String host_path;
	private String pathRecord;
	/**
	 * Passed to Gson to build the K instance from the response text.
	 */
	private Class<K> responseClass;

	public UnifyAsyncTask(Handler handler, String pathRecord,
			String host_path, Class<K> responseClass) {
		this.handler = handler;
		this.pathRecord = pathRecord;
		this.responseClass = responseClass;
		this.host_path = host_path;
	}

	@Override
	protected Void doInBackground(T... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(pathRecord, params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance()
					.httpPostJson(host_path, json);
			K response = gson.fromJson(respone, responseClass);
			// what 0 only means no exception was thrown; obj is the whole parsed K, or null if the
			// body was null.
			message.what = 0;
			message.obj = response;
			message.sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure obj stays null, and the message goes to the same handler through
			// sendMessage.
			message.what = -1;
			handler.sendMessage(message);
		}
		return null;
	}
}
