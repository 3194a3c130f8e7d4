/*
 * Stand-in for the Tencent weibo SDK's tweet API, which is not rebuilt here. A tweet goes
 * only for a signed-in account (one with an access token) and is sent nowhere: it is kept in the
 * list sent, where a run can read it.
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;

import java.util.ArrayList;
import java.util.List;

public class TAPI {
	/** The tweets sent in this run, as "openid: text". */
	public static final List<String> sent = new ArrayList<String>();

	/** Tweets the text as the account of the OAuth; true when it went. */
	public boolean add(OAuthV2 oauth, String content) {
		if (oauth.getAccessToken() == null || oauth.getAccessToken().isEmpty()) {
			return false;
		}
		sent.add(oauth.getOpenid() + ": " + content);
		return true;
	}
}
