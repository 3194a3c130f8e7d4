/*
 * Loads one event's details: the first EventDetailRequest goes under "EventDetailRequestRecord",
 * is posted to "/eventdetali", and the reply is parsed as EventDetailResponse. The stored Handler
 * then gets a single Message. It holds what 0 with getData() on error code 0, what 1 with
 * getErrorMessage() on any other code, or what -1 with fixed text if an exception is thrown.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.EventDetailRequest;
import com.elnetro.m9m10.data.EventDetailResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class EventDetailAsyncTask extends
        AsyncTask<EventDetailRequest, Void, Void> {

    private Handler handler;

    public EventDetailAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(EventDetailRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("EventDetailRequestRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/eventdetali", requestJson);

            EventDetailResponse eventDetailResponse = gson.fromJson(
                    responeJson, EventDetailResponse.class);
            if (eventDetailResponse.getErrorCode() != 0) {
                message.obj = eventDetailResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = eventDetailResponse.getData();
                message.what = 0;
            }
            // sendToTarget queues the Message on the handler's thread, so the handler's code runs
            // there, not on this worker thread.
            message.sendToTarget();
        } catch (Exception e) {
            message.obj = "网络异常";
            message.what = -1;
            message.sendToTarget();
        }
        return null;
    }

}
