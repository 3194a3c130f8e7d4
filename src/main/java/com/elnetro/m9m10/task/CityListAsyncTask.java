/*
 * Fetches the city list by posting the first request argument to "/citylist" on the worker thread,
 * then reports back through the stored Handler. Gson turns {"CityListRecord": request} into the
 * body and parses the reply into CityListResponse. One Message is sent on each path: what 0 with
 * the data, 1 with the server's error text, or -1 when anything throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.CityListRequest;
import com.elnetro.m9m10.data.CityListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class CityListAsyncTask extends
        AsyncTask<CityListRequest, Void, Void> {

    private Handler handler;

    public CityListAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(CityListRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("CityListRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/citylist", requestJson);

            // If the reply string is null or empty, Gson returns null and the next line's call
            // throws, which lands in the catch as what -1.
            CityListResponse cityListResponse = gson.fromJson(
                    responeJson, CityListResponse.class);
            if (cityListResponse.getErrorCode() != 0) {
                message.obj = cityListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = cityListResponse.getData();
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
