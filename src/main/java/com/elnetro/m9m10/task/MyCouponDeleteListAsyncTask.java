/*
 * Posts the first DeleteMyCouponRequest, wrapped under "DeleteMyCouponRequestRecord", to
 * "/deletemycoupon" in the background. The reply is parsed as CouponResponse, the same response
 * type the coupon download and detail tasks use. Success reaches the Handler as what 3 with the
 * data, a nonzero error code as what 1 with the message, and any exception as what -1.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CouponResponse;
import com.elnetro.m9m10.data.DeleteMyCouponRequest;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @category 删除我的优惠券
 * 
 */
public class MyCouponDeleteListAsyncTask extends AsyncTask<DeleteMyCouponRequest, Void, Void> {

	private Handler handler;

	/**
	 * @param handler
	 *            the handler to set
	 */
	public MyCouponDeleteListAsyncTask(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(DeleteMyCouponRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("DeleteMyCouponRequestRecord", params[0]);
			String requestJson = gson.toJson(map);

			String responeJson = HttpHelper.getInstance().httpPostJson(
					"/deletemycoupon", requestJson);

			CouponResponse couponResponse = gson.fromJson(responeJson,
					CouponResponse.class);
			if (couponResponse.getErrorCode() != 0) {
				message.what = 1;
				message.obj = couponResponse.getErrorMessage();
			} else {
				message.obj = couponResponse.getData();
				// Success uses 3 here, so a handler that checks only for 0 will not treat this
				// reply as success.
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
