/*
 * Submits an event comment: the first EventCommentRequest is wrapped under
 * "EventCommentRequestRecord", posted as JSON to "/eventcomment", and the reply parsed into
 * EventCommentResponse. The outcome reaches the caller's Handler as one Message. On a zero error
 * code it carries what 0 and the returned data, on any other code what 1 and the server text, and
 * on any exception what -1.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.EventCommentRequest;
import com.elnetro.m9m10.data.EventCommentResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class EventCommentAsyncTask extends
        AsyncTask<EventCommentRequest, Void, Void> {

    private Handler handler;

    public EventCommentAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(EventCommentRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("EventCommentRequestRecord", params[0]);
            // For example, a request with fields a and b becomes
            // {"EventCommentRequestRecord":{"a":…,"b":…}}, and Gson leaves out null fields by
            // default.
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/eventcomment", requestJson);

            EventCommentResponse eventCommentResponse = gson.fromJson(
                    responeJson, EventCommentResponse.class);
            if (eventCommentResponse.getErrorCode() != 0) {
                message.obj = eventCommentResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = eventCommentResponse.getData();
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
