/*
 * Carries the registration fields. Unlike other requests it exposes getters for username,
 * nickname, password and image, so the uploading code can read them back. image holds a local file
 * path rather than picture data, and age, sex and phone are text that can only be set.
 */
package com.elnetro.m9m10.data;

/**
 * Registration fields; the avatar travels as a file beside the JSON, by its path in image.
 */
public class RegisterRequest extends BaseRequest {
	private String username;
	private String nickname;
	private String password;
	/**
	 * A path on the device; the file itself is sent separately from this object.
	 */
	private String image;
	private String age;
	private String sex;
	private String phone;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
