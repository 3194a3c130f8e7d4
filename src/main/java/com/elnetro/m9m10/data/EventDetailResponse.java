/*
 * Wraps one EventDetail; data stays null when the reply has none.
 */
package com.elnetro.m9m10.data;

public class EventDetailResponse extends BaseResponse {
	private EventDetail data;

	public EventDetail getData() {
		return data;
	}

	public void setData(EventDetail data) {
		this.data = data;
	}
}
