/*
 * Holds one coupon record as twelve String fields: coupon id, an effectiveness value, the linked
 * event's id and title, content, start and end dates, a URL, a download count, a shop name, a
 * download code and a flag. Every accessor reads or writes its field directly, with no parsing or
 * checks, so dates and counts stay as whatever text was stored and are null until set.
 */
package com.elnetro.m9m10.data;

public class Coupon {
	private String coupon_id;
	private String is_effective;;
	private String event_id;
	private String event_title;

	private String coupon_content;
	private String startdate;
	private String enddate;
	private String coupon_url;
	/**
	 * The count is a String, so any arithmetic needs parsing first, and Integer.parseInt throws on
	 * null or non-numeric text.
	 */
	private String download_count;
	private String shop_name;
	private String download_code;
	private String flag;

	

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getDownload_code() {
		return download_code;
	}

	public void setDownload_code(String download_code) {
		this.download_code = download_code;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	/**
	 * Returns the raw String as stored; no boolean conversion happens here.
	 */
	public String getIs_effective() {
		return is_effective;
	}

	public void setIs_effective(String is_effective) {
		this.is_effective = is_effective;
	}

	public String getEvent_id() {
		return event_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public String getEvent_title() {
		return event_title;
	}

	public void setEvent_title(String event_title) {
		this.event_title = event_title;
	}

	public String getCoupon_content() {
		return coupon_content;
	}

	public void setCoupon_content(String coupon_content) {
		this.coupon_content = coupon_content;
	}

	/**
	 * startdate and enddate are plain text, so nothing here enforces that the start comes before
	 * the end.
	 */
	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getCoupon_url() {
		return coupon_url;
	}

	public void setCoupon_url(String coupon_url) {
		this.coupon_url = coupon_url;
	}

	public String getDownload_count() {
		return download_count;
	}

	public void setDownload_count(String download_count) {
		this.download_count = download_count;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

}
