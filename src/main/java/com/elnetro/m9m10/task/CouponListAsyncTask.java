/*
 * Loads a coupon list by serialising the first CouponListRequest under the key
 * "CouponListRqeustRecord", posting it to "/couponlist", and parsing the reply as
 * CouponListResponse. The result goes to the stored Handler: what 0 with the data, what 1 with the
 * server's error message, or what -1 when any exception is thrown.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CouponListRequest;
import com.elnetro.m9m10.data.CouponListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @category 此类为优惠券列表异步类。
 * 
 */
public class CouponListAsyncTask extends AsyncTask<CouponListRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public CouponListAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(CouponListRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("CouponListRqeustRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/couponlist", requestJson);

			CouponListResponse couponListResponse = gson.fromJson(responeJson,
					CouponListResponse.class);
			if (couponListResponse.getErrorCode() != 0) {
				message.what = 1;
				message.obj = couponListResponse.getErrorMessage();
			} else {
				message.obj = couponListResponse.getData();
				message.what = 0;
			}
			message.sendToTarget();
		} catch (Exception e) {
			message.obj = "网络异常";
			message.what = -1;
			message.sendToTarget();
		}
		// The task's own result is always null; callers get the outcome only through the Handler,
		// since onPostExecute is not overridden here.
		return null;
	}

}
