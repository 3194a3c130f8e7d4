/*
 * Holds the fields of one event shown on its detail screen, read only through getters. event_time
 * and comment_count stay text as sent, so parse them before comparing or counting.
 */
package com.elnetro.m9m10.data;

/**
 * Detail of one event in one shop.
 */
public class EventDetail {
	private String event_id;
	private String event_name;
	private String event_url;
	private String event_time;
	private String event_rules;
	private String event_introduce;
	private String event_address;
	/**
	 * Text, not a number: a missing count reads as null rather than 0.
	 */
	private String comment_count;

	public String getEvent_name() {
		return event_name;
	}

	public String getEvent_url() {
		return event_url;
	}

	public String getEvent_time() {
		return event_time;
	}

	public String getEvent_rules() {
		return event_rules;
	}

	public String getEvent_introduce() {
		return event_introduce;
	}

	public String getEvent_address() {
		return event_address;
	}

	public String getComment_count() {
		return comment_count;
	}
}
