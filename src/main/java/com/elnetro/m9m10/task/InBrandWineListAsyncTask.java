/*
 * Posts the first InBrandWineListRequest to "/inbrandwine" from the worker thread and delivers the
 * parsed result to the Handler given to the constructor. Gson serialises {"InBrandWineListRecord":
 * request} and reads the reply into InBrandWineListResponse. The handler sees what 0 with the
 * response data, what 1 with the server's error message when the code is nonzero, or what -1 with
 * fixed text when any step throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.InBrandWineListRequest;
import com.elnetro.m9m10.data.InBrandWineListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class InBrandWineListAsyncTask extends
        AsyncTask<InBrandWineListRequest, Void, Void> {

    private Handler handler;

    public InBrandWineListAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(InBrandWineListRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            // A fresh map on each run holds only the one key, so the request's fields sit one
            // level below it in the JSON.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("InBrandWineListRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/inbrandwine", requestJson);

            InBrandWineListResponse inBrandWineListResponse = gson.fromJson(
                    responeJson, InBrandWineListResponse.class);
            if (inBrandWineListResponse.getErrorCode() != 0) {
                message.obj = inBrandWineListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = inBrandWineListResponse.getData();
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
