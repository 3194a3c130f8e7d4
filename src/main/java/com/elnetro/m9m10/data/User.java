/*
 * Holds the user that a login reply returns. Its setters let stored values be written back into
 * the object. usersource is an int and defaults to 0, the LOGIN_FLAG value for nobody, when never
 * set.
 */
package com.elnetro.m9m10.data;

/**
 * A logged-in user as the backend returns it and TokenStore keeps it. usersource is the
 * LOGIN_FLAG of the login that made it.
 */
public class User {
	private String userid;
	private String nickname;
	private String userpic;
	/**
	 * Uses the same numbering as M9M10Setting.LOGIN_FLAG.
	 */
	private int usersource;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserpic() {
		return userpic;
	}

	public void setUserpic(String userpic) {
		this.userpic = userpic;
	}

	public int getUsersource() {
		return usersource;
	}

	public void setUsersource(int usersource) {
		this.usersource = usersource;
	}
}
