/*
 * Retrieves the recommended wine list by posting the request under RecommendWineListRecord to
 * /recommenwinelist. The background thread then hands the parsed data or the error to a Handler.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.RecommendWineListRequest;
import com.elnetro.m9m10.data.RecommendWineListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;

public class RecommendWineListAsyncTask extends AsyncTask<RecommendWineListRequest, Void, Void> {
	private Handler handler;
	
	public RecommendWineListAsyncTask(Handler handler){
		this.handler = handler;
	}
	
	@Override
	protected Void doInBackground(RecommendWineListRequest... params) {
		// Every branch below fills what and obj on this one message before sending it: 0 for data,
		// 1 for a server error, -1 for an exception.
		Message message =  handler.obtainMessage();
		try {
			Gson gson = new Gson();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("RecommendWineListRecord", params[0]);
			String json = gson.toJson(map);
			String respone = HttpHelper.getInstance().httpPostJson("/recommenwinelist", json);
			RecommendWineListResponse response = gson.fromJson(respone, RecommendWineListResponse.class);
			// errorCode 0 is the only success value; for example, errorCode 2 gives what 1 with
			// obj set to getErrorMessage().
			if(response.getErrorCode() != 0){
				message.obj = response.getErrorMessage();
				message.what = 1;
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
