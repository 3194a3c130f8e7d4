/*
 * Fetches the comments of an event by posting the first EventCommentListRequest to
 * "/eventcommentlist" in the background and reporting to the stored Handler. Gson builds the body
 * from a one-entry map and parses the reply into EventCommentListResponse. Its error code chooses
 * what 0 with the data or what 1 with the error message, and any thrown exception sends what -1
 * instead.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.EventCommentListRequest;
import com.elnetro.m9m10.data.EventCommentListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class EventCommentListAsyncTask extends
        AsyncTask<EventCommentListRequest, Void, Void> {

    private Handler handler;

    public EventCommentListAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(EventCommentListRequest... params) {
        Message message = handler.obtainMessage();
        // Everything from serialising to sending sits in one try, so a missing argument, a failed
        // request or an unparseable reply all reach the caller the same way, as what -1.
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("EventCommentListRequestRecord", params[0]);
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/eventcommentlist", requestJson);

            EventCommentListResponse eventCommentListResponse = gson.fromJson(
                    responeJson, EventCommentListResponse.class);
            if (eventCommentListResponse.getErrorCode() != 0) {
                message.obj = eventCommentListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = eventCommentListResponse.getData();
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
