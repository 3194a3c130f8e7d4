package com.elnetro.m9m10.data;

/**
 * Request keyed by event_id plus a shop_id; both default to null.
 */
public class EventDetailRequest extends BaseRequest{
	private String event_id;
	private String shop_id;

	public String getEvent_id() {
		return event_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
}
