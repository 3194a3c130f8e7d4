/*
 * Sends a cancel-collect request to "/cancelcollect" in the background and hands the result to the
 * constructor's Handler as a Message. The request object becomes the value under the single key
 * "CancelCollectRecord" before Gson serialises it. A nonzero error code sends the server's message
 * with what 1, success sends the returned data with what 3 rather than 0, and any exception sends
 * fixed text with what -1.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CancelCollectRequest;
import com.elnetro.m9m10.data.CancelCollectResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class CancelCollectAsyncTask extends
        AsyncTask<CancelCollectRequest, Void, Void> {

    private Handler handler;

    public CancelCollectAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(CancelCollectRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("CancelCollectRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/cancelcollect", requestJson);

            CancelCollectResponse cancelCollectResponse = gson.fromJson(
                    responeJson, CancelCollectResponse.class);
            if (cancelCollectResponse.getErrorCode() != 0) {
                message.obj = cancelCollectResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = cancelCollectResponse.getData();
                // The handler must test for 3, not 0, to see success from this task.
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
