/*
 * Sign-in stand-in for the Tencent weibo OAuth2 SDK, which is not rebuilt here.
 */
package com.tencent.weibo.oauthv2;

public class OAuthV2 {
	private String clientId;
	private String clientSecret;
	private String accessToken;
	private String openid;
	private String openkey;
	private String clientIP;

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public String getAccessToken() {
		return accessToken;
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
}
