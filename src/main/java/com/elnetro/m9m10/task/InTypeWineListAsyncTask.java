/*
 * Posts the first InTypeWineListRequest, nested under "InTypeWineListRecord", to "/intypewine" in
 * the background and parses the reply as InTypeWineListResponse. The stored Handler receives the
 * result. It gets what 0 and getData() for error code 0, what 1 and getErrorMessage() for any
 * other code, and what -1 and fixed text when serialising, posting or parsing throws.
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.InTypeWineListRequest;
import com.elnetro.m9m10.data.InTypeWineListResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class InTypeWineListAsyncTask extends
        AsyncTask<InTypeWineListRequest, Void, Void> {

    private Handler handler;

    public InTypeWineListAsyncTask(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(InTypeWineListRequest... params) {
        Message message = handler.obtainMessage();
        try {

            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("InTypeWineListRecord", params[0]);
            // Only params[0] is sent; further arguments to execute are ignored, and a call with
            // none throws inside the try and yields what -1.
            String requestJson = gson.toJson(map);

            String responeJson = HttpHelper.getInstance().httpPostJson(
                    "/intypewine", requestJson);

            InTypeWineListResponse inTypeWineListResponse = gson.fromJson(
                    responeJson, InTypeWineListResponse.class);
            if (inTypeWineListResponse.getErrorCode() != 0) {
                message.obj = inTypeWineListResponse.getErrorMessage();
                message.what = 1;
            } else {
                message.obj = inTypeWineListResponse.getData();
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
