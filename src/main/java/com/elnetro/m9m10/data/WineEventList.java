/*
 * Describes one event as plain strings: id, name, link, start and end time, instructions and the
 * shop it belongs to. The type is a bare bean with no base class and no checks, so every field is
 * null until its setter is called. Both WineEventIndexResponse and WineEventListResponse carry
 * lists of it.
 */
package com.elnetro.m9m10.data;

public class WineEventList {

	private String wine_event_id;
	private String wine_event_name;
	private String wine_event_url;
	/**
	 * Start and end times are kept as unparsed text, so nothing here checks their format or that
	 * the start comes before the end.
	 */
	private String wine_event_starttime;;
	private String wine_event_endtime;
	private String wine_instruction;
	/**
	 * Shop id ties the event to a shop only by this string value.
	 */
	private String wine_shop_id;
	
	public String getWine_shop_id() {
		return wine_shop_id;
	}
	public void setWine_shop_id(String wine_shop_id) {
		this.wine_shop_id = wine_shop_id;
	}
	public String getWine_event_id() {
		return wine_event_id;
	}
	public void setWine_event_id(String wine_event_id) {
		this.wine_event_id = wine_event_id;
	}
	public String getWine_event_name() {
		return wine_event_name;
	}
	public void setWine_event_name(String wine_event_name) {
		this.wine_event_name = wine_event_name;
	}
	public String getWine_event_url() {
		return wine_event_url;
	}
	public void setWine_event_url(String wine_event_url) {
		this.wine_event_url = wine_event_url;
	}
	public String getWine_event_starttime() {
		return wine_event_starttime;
	}
	public void setWine_event_starttime(String wine_event_starttime) {
		this.wine_event_starttime = wine_event_starttime;
	}
	public String getWine_event_endtime() {
		return wine_event_endtime;
	}
	public void setWine_event_endtime(String wine_event_endtime) {
		this.wine_event_endtime = wine_event_endtime;
	}
	public String getWine_instruction() {
		return wine_instruction;
	}
	public void setWine_instruction(String wine_instruction) {
		this.wine_instruction = wine_instruction;
	}

}
