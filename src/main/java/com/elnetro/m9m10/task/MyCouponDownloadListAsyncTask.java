/*
 * Loads the personal-center coupon download list off the UI thread. The request is wrapped under
 * one JSON key and posted to /mydownloadlist, and the outcome reaches the caller's Handler as a
 * single Message.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CouponListResponse;
import com.elnetro.m9m10.data.MyDownloadListRequest;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

/**
 * 个人中心优惠券下载列表
 * 
 */
public class MyCouponDownloadListAsyncTask  extends AsyncTask<MyDownloadListRequest, Void, Void> {
	private Handler handler;

	public MyCouponDownloadListAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(MyDownloadListRequest... params) {
		// Obtained before the try so the catch block can still send it; sendToTarget delivers it
		// to the handler passed to the constructor.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("MyDownloadListRequestRecord", params[0]);
			String json = gson.toJson(map);

			String respone = HttpHelper.getInstance().httpPostJson("/mydownloadlist", json);
			CouponListResponse response = gson.fromJson(respone, CouponListResponse.class);
			// A nonzero errorCode yields what 1 with the server's error message; errorCode 0
			// yields what 0 with getData().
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
