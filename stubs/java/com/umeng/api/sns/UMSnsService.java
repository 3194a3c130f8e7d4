/*
 * Plain stand-in for the Umeng weibo service (sign-in and sharing), which is not rebuilt here.
 */
package com.umeng.api.sns;

public class UMSnsService {

	/** The weibo services that the app can share to. */
	public enum SHARE_TO {
		SINA, TENC, RENR
	}
}
