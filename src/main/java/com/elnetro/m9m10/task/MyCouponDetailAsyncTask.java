/*
 * Posts the first MyCouponDetailRequest under "MyCouponDetailRequestRecord" to "/mycoupondetail"
 * in the background, prints the request and reply JSON to standard output, and parses the reply as
 * CouponResponse. The stored Handler then receives what 0 with the data, what 1 with the error
 * message, or what -1 with fixed text if any step throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CouponResponse;
import com.elnetro.m9m10.data.MyCouponDetailRequest;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class MyCouponDetailAsyncTask extends AsyncTask<MyCouponDetailRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public MyCouponDetailAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(MyCouponDetailRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("MyCouponDetailRequestRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/mycoupondetail", requestJson);
			// Printed before parsing, so the raw reply is visible even when parsing later fails.
			System.out.println("requestJson:"+requestJson+"responeJson:"+responeJson);
			CouponResponse couponResponse = gson.fromJson(
					responeJson, CouponResponse.class);
			if (couponResponse.getErrorCode() != 0) {
				message.obj = couponResponse.getErrorMessage();
				message.what = 1;
			} else {
				message.obj = couponResponse.getData();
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
