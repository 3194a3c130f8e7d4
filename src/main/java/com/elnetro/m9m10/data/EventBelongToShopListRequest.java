/*
 * Asks for one page of the shops that hold the event wine_event_id. The bounds are text, and every
 * field stays null until its setter runs.
 */
package com.elnetro.m9m10.data;

/**
 * Paged query for the shops that hold an event.
 */
public class EventBelongToShopListRequest extends BaseRequest {
	private String wine_event_id;
	private String startnum;
	private String endnum;

	public void setWine_event_id(String wine_event_id) {
		this.wine_event_id = wine_event_id;
	}

	public void setStartnum(String startnum) {
		this.startnum = startnum;
	}

	public void setEndnum(String endnum) {
		this.endnum = endnum;
	}
}
