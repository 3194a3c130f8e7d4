/*
 * Downloads a coupon by posting a DownloadCouponRequest to "/downloadcoupon" off the UI thread and
 * passes the outcome to the Handler given in the constructor. The response is read as
 * CouponResponse. Errors arrive as what 1 with the server message, success as what 3 with the
 * coupon data, and exceptions as what -1 with fixed text.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CouponResponse;
import com.elnetro.m9m10.data.DownloadCouponRequest;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @category 此类为优惠券优惠券信息。包括下载优惠券
 * 
 */
public class CouponDowmAsyncTask extends AsyncTask<DownloadCouponRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public CouponDowmAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(DownloadCouponRequest... params) {
		// Taken from the handler before the try so every path, including the catch, sends this
		// same Message to that handler.
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("DownloadCouponRequestRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/downloadcoupon", requestJson);

			CouponResponse couponResponse = gson.fromJson(responeJson,
					CouponResponse.class);
			if (couponResponse.getErrorCode() != 0) {
				message.what = 1;
				message.obj = couponResponse.getErrorMessage();
			} else {
				message.obj = couponResponse.getData();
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
