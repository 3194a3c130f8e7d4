/*
 * Stand-in for the renamed Gson copy that the app imports as com.google.myjson.Gson: it hands
 * on to the real Gson (com.google.code.gson:gson).
 */
package com.google.myjson;

public class Gson {
	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public String toJson(Object src) {
		return gson.toJson(src);
	}

	public <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}
}
