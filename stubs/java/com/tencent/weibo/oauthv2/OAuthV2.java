/*
 * Stand-in for the Tencent weibo OAuth2 SDK, which is not rebuilt here. authorize()
 * completes with the account that the setting "m9m10.tencent.account" gives, as
 * "openid|nick|head url" (a system property), and a new access token; with none set it fails.
 */
package com.tencent.weibo.oauthv2;

import java.util.UUID;

public class OAuthV2 {
	/**
	 * Nothing in this stub sets clientId, clientSecret, openkey or clientIP, so their getters
	 * return null; the SDK's class holds values for them.
	 */
	private String clientId;
	private String clientSecret;
	private String accessToken;
	private String openid;
	private String openkey;
	private String clientIP;
	private String nick;
	private String head;

	/** Signs in; false when no account is set. */
	public boolean authorize() {
		String[] account = System.getProperty("m9m10.tencent.account", "").split("\\|", -1);
		if (account.length != 3 || account[0].isEmpty()) {
			return false;
		}
		openid = account[0];
		nick = account[1];
		head = account[2];
		accessToken = UUID.randomUUID().toString();
		return true;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getOpenid() {
		return openid;
	}

	public String getOpenkey() {
		return openkey;
	}

	public String getClientIP() {
		return clientIP;
	}

	/** The signed-in account's nickname. */
	public String getNick() {
		return nick;
	}

	/** The signed-in account's avatar URL. */
	public String getHead() {
		return head;
	}
}
