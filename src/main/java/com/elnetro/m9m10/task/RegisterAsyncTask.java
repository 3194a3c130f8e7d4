/*
 * Registers a user through a multipart upload. The text fields are serialized as JSON into a form
 * field named json, and the optional image path becomes a file part named image. The parsed
 * UserResponse is passed to the Handler as what 0 (data), 1 (error message) or -1 (exception).
 */
package com.elnetro.m9m10.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.elnetro.m9m10.data.RegisterRequest;
import com.elnetro.m9m10.data.UserResponse;
import com.elnetro.m9m10.http.HttpHelper;

import java.io.File;
import java.util.HashMap;

/**
 * 注册
 * 
 */
public class RegisterAsyncTask  extends AsyncTask<RegisterRequest, Void, Void> {
	private Handler handler;

	public RegisterAsyncTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected Void doInBackground(RegisterRequest... params) {
		Message message = handler.obtainMessage();
		try {
			Gson gson = new Gson();
			// Eight fields are copied into a fresh RegisterRequest and the image is not. With
			// Gson's default of skipping null fields, the path therefore stays out of the JSON
			// part and is sent only as a file.
			RegisterRequest temp = params[0];
			RegisterRequest record = new RegisterRequest();
			
			record.setDevice(temp.getDevice());
			record.setDeviceid(temp.getDeviceid());
			record.setOs(temp.getOs());
			record.setToken(temp.getToken());
			record.setVersion(temp.getVersion());
			record.setNickname(temp.getNickname());
			record.setPassword(temp.getPassword());
			record.setUsername(temp.getUsername());
			
			HashMap<String, String> map = new HashMap<String, String>();
			HashMap<String, File> mapfile = new HashMap<String, File>();
			
			map.put("json", gson.toJson(record));
			
			// The image key is put in both branches, mapped to null when no path was given.
			if(temp.getImage() != null){
				mapfile.put("image", new File(temp.getImage()));
			} else {
				mapfile.put("image", null);
			}
			
			String respone = HttpHelper.getInstance().httpUpload("/register",map,mapfile);

			UserResponse response = gson.fromJson(respone, UserResponse.class);
			if (response.getErrorCode() != 0) {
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
