/*
 * Posts a business-area list request to the server on the AsyncTask worker thread and reports the
 * outcome through the Handler passed to the constructor. The request is wrapped as a one-key JSON
 * object, sent to "/businessarea", and the reply is parsed by Gson. The error code then picks the
 * what value: 0 with the data, 1 with the server's message, or -1 with fixed text when any
 * exception is thrown.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.BusinessAreaListRequest;
import com.elnetro.m9m10.data.BusinessAreaListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class BusinessAreaListAsyncTask extends AsyncTask<BusinessAreaListRequest, Void, Void> {
    private Handler handler;

    public BusinessAreaListAsyncTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(BusinessAreaListRequest... params) {
        // Obtained before the try so the catch can still send it; a null handler fails here,
        // outside the try.
        Message message = handler.obtainMessage();
        try {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            // Only the first argument is used; a call with no arguments throws here, inside the
            // try, and the caller gets what -1.
            map.put("BusinessAreaListRequestRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/businessarea", requestJson);

            BusinessAreaListResponse businessAreaListResponse = gson.fromJson(
                    responeJson, BusinessAreaListResponse.class);
            if (businessAreaListResponse.getErrorCode() != 0) {
                message.obj = businessAreaListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = businessAreaListResponse.getData();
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
