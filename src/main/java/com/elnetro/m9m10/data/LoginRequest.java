/*
 * Carries either a user name with a password or a weibo account with its nickname and avatar. No
 * setter checks which group is filled, so unset fields just stay null. The choice of login rests
 * on the values the caller sets.
 */
package com.elnetro.m9m10.data;

/**
 * Login by user name and password, or by a weibo account for usersource.
 */
public class LoginRequest extends BaseRequest {
	private String username;
	private String password;
	/**
	 * Text here, while User keeps the same source as an int.
	 */
	private String usersource;
	private String accountid;
	private String nickname;
	private String avatarurl;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsersource(String usersource) {
		this.usersource = usersource;
	}

	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setAvatarurl(String avatarurl) {
		this.avatarurl = avatarurl;
	}
}
