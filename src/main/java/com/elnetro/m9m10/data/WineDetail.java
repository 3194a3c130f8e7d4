/*
 * Holds everything known about one wine: its name, grape, rating, counts, texts, price, sensory
 * notes and a list of logos. Every value except the logos is kept as a String, so counts, prices
 * and the star level reach callers as text and must be parsed before any arithmetic. No field has
 * an initial value, so any of them may be null until its setter runs. The class is a plain bean
 * with a getter and setter per field and does no checking or conversion, and it has no base class,
 * unlike the request and response types around it.
 */
package com.elnetro.m9m10.data;

import java.util.List;

public class WineDetail {

	private String wine_id;
	private String wine_name;
	private String wine_enname;
	private String wine_breed;
	/**
	 * Star level, praise, collect and comment counts are Strings, not numbers, so a value such as
	 * "12" must be parsed by whoever needs it as an int.
	 */
	private String wine_starlevel;
	private String wine_praisecount;
	private String wine_collect_count;
	private String wine_comment_count;
	private String wine_introduce;
	private String wine_brandstory;
	/**
	 * May be null or empty; each WineLogo inside carries one logo string.
	 */
	private List<WineLogo> wine_logos;
	
	private String wine_country;
	/**
	 * Price and price area are separate text values with no link enforced between them.
	 */
	private String wine_price;
	private String wine_pricearea;
	private String wine_color;
	private String wine_taste;
	private String wine_smell;
	private String wine_foodmatches;
	private String wine_potentia;
	
	public String getWine_pricearea() {
		return wine_pricearea;
	}
	public void setWine_pricearea(String wine_pricearea) {
		this.wine_pricearea = wine_pricearea;
	}
	public String getWine_starlevel() {
		return wine_starlevel;
	}
	public void setWine_starlevel(String wine_starlevel) {
		this.wine_starlevel = wine_starlevel;
	}
	public String getWine_brandstory() {
		return wine_brandstory;
	}
	public void setWine_brandstory(String wine_brandstory) {
		this.wine_brandstory = wine_brandstory;
	}
	public String getWine_introduce() {
		return wine_introduce;
	}
	public void setWine_introduce(String wine_introduce) {
		this.wine_introduce = wine_introduce;
	}
	public String getWine_id() {
		return wine_id;
	}
	public void setWine_id(String wine_id) {
		this.wine_id = wine_id;
	}
	public String getWine_name() {
		return wine_name;
	}
	public void setWine_name(String wine_name) {
		this.wine_name = wine_name;
	}
	public String getWine_enname() {
		return wine_enname;
	}
	public void setWine_enname(String wine_enname) {
		this.wine_enname = wine_enname;
	}
	public String getWine_breed() {
		return wine_breed;
	}
	public void setWine_breed(String wine_breed) {
		this.wine_breed = wine_breed;
	}
	public String getWine_praisecount() {
		return wine_praisecount;
	}
	public void setWine_praisecount(String wine_praisecount) {
		this.wine_praisecount = wine_praisecount;
	}
	public String getWine_collect_count() {
		return wine_collect_count;
	}
	public void setWine_collect_count(String wine_collect_count) {
		this.wine_collect_count = wine_collect_count;
	}
	public String getWine_comment_count() {
		return wine_comment_count;
	}
	public void setWine_comment_count(String wine_comment_count) {
		this.wine_comment_count = wine_comment_count;
	}
	public List<WineLogo> getWine_logos() {
		return wine_logos;
	}
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getWine_logos.
	 */
	public void setWine_logos(List<WineLogo> wine_logos) {
		this.wine_logos = wine_logos;
	}
	public String getWine_country() {
		return wine_country;
	}
	public void setWine_country(String wine_country) {
		this.wine_country = wine_country;
	}
	public String getWine_price() {
		return wine_price;
	}
	public void setWine_price(String wine_price) {
		this.wine_price = wine_price;
	}
	public String getWine_color() {
		return wine_color;
	}
	public void setWine_color(String wine_color) {
		this.wine_color = wine_color;
	}
	public String getWine_taste() {
		return wine_taste;
	}
	public void setWine_taste(String wine_taste) {
		this.wine_taste = wine_taste;
	}
	public String getWine_smell() {
		return wine_smell;
	}
	public void setWine_smell(String wine_smell) {
		this.wine_smell = wine_smell;
	}
	public String getWine_potentia() {
		return wine_potentia;
	}
	public void setWine_potentia(String wine_potentia) {
		this.wine_potentia = wine_potentia;
	}
	public String getWine_foodmatches() {
		return wine_foodmatches;
	}
	public void setWine_foodmatches(String wine_foodmatches) {
		this.wine_foodmatches = wine_foodmatches;
	}
}
