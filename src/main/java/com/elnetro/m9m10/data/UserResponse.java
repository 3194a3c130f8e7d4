/*
 * Wraps the User of a login or register reply; data stays null on failure.
 */
package com.elnetro.m9m10.data;

public class UserResponse extends BaseResponse {
	private User data;

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
