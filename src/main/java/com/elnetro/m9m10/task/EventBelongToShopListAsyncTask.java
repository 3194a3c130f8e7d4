/*
 * Posts an EventBelongToShopListRequest to "/eventbelongtoshop" on the background thread and
 * forwards the result to the Handler supplied at construction. The request is nested as
 * {"EventBelongToShopListRecord": request}, and the parsed EventBelongToShopListResponse decides
 * the Message. It carries what 0 with getData(), what 1 with getErrorMessage(), or what -1 with
 * fixed text if serialising, the HTTP call or parsing throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.EventBelongToShopListRequest;
import com.elnetro.m9m10.data.EventBelongToShopListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 分店线上活动
 */
public class EventBelongToShopListAsyncTask extends
        AsyncTask<EventBelongToShopListRequest, Void, Void> {

    private Handler handler;

    public EventBelongToShopListAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(EventBelongToShopListRequest... params) {
        // Must be obtained outside the try so the catch has a Message to fill; the handler
        // therefore has to be non-null, since a failure here is not caught.
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("EventBelongToShopListRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson("/eventbelongtoshop", requestJson);

            EventBelongToShopListResponse belongToShopListResponse = gson.fromJson(
                    responeJson, EventBelongToShopListResponse.class);
            if (belongToShopListResponse.getErrorCode() != 0) {
                message.obj = belongToShopListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = belongToShopListResponse.getData();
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
