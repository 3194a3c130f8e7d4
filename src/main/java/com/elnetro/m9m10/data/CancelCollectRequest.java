package com.elnetro.m9m10.data;

/**
 * Request carrying a collect_id and a user_id, both plain Strings that stay null until set.
 */
public class CancelCollectRequest extends BaseRequest{
	private String collect_id;
	private String user_id;

	public String getCollect_id() {
		return collect_id;
	}

	public void setCollect_id(String collect_id) {
		this.collect_id = collect_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
