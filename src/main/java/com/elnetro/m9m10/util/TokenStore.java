/*
 * Saves a Tencent Weibo OAuthV2 credential set and a small user profile as entries in one private
 * SharedPreferences file, and reads them back. store and fetch share six keys, saveUserInfo and
 * getUserInfo share four others, so both groups live in the same file. Each write is committed
 * before the method returns.
 */
package com.elnetro.m9m10.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnetro.m9m10.data.User;
import com.tencent.weibo.oauthv2.OAuthV2;

public class TokenStore {

	/**
	 * Public and mutable: every method opens the file by this name at call time, so reassigning it
	 * sends later reads and writes away from data already stored.
	 */
	public static String fileName = "token_store";
	
	public static void store(Activity activity,OAuthV2 oauth){
		SharedPreferences settings = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("consumer_key", oauth.getClientId());
		editor.putString("consumer_secret", oauth.getClientSecret());
		editor.putString("oauth_token", oauth.getAccessToken());
		editor.putString("openid", oauth.getOpenid());
		editor.putString("openkey", oauth.getOpenkey());
		editor.putString("clientip", oauth.getClientIP());		
	    editor.commit();
	}
	
	/**
	 * Returns values in the fixed order token, consumer key, consumer secret, openid, openkey,
	 * client IP, which is not the order store writes them in; a key never stored comes back as
	 * null.
	 */
	public static String[] fetch(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		String access_token = settings.getString("oauth_token", null);
		String consumer_key = settings.getString("consumer_key", null);
		String consumer_secret = settings.getString("consumer_secret", null);
		String openid = settings.getString("openid", null);
		String openkey = settings.getString("openkey", null);
		String clientip = settings.getString("clientip", null);
		return new String[]{access_token,consumer_key,consumer_secret,openid,openkey,clientip};
	}
	
	public static void clear(Activity activity){
	}
	/**
	 * 保存用户信息到sharedpreference
	 * @param activity
	 * @param userId
	 * @param UserName
	 * @param userIcon
	 * @param loginFlag
	 */
	public static void saveUserInfo(Activity activity,String userId,String UserName,String userIcon,int loginFlag) {
		SharedPreferences settings = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("userId", userId);
		editor.putString("userName", UserName);
		editor.putString("userIcon", userIcon);
		editor.putInt("userSource", loginFlag);
	    editor.commit();
	}
	
	/**
	 * Returns null when no userId is stored or it is empty; otherwise missing text fields fall
	 * back to "" and the source to -1.
	 */
	public static User getUserInfo(Activity activity){
		User user = null;
		SharedPreferences settings = activity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "");
		if(!TextUtils.isEmpty(userId)){
			user = new User();
			user.setUserid(userId);
			user.setNickname(settings.getString("userName", ""));
			user.setUserpic(settings.getString("userIcon", ""));
			user.setUsersource(settings.getInt("userSource", -1));			
		}		
		return user;
	}
}
