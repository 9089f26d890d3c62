/*
 * Holder for one gift pack's fields, filled by setters; the strings stay null and days stays 0
 * until set.
 */
package com.weldatra.paysdk.entity;

/**
 * A gift pack: id, name, image URL, days left and description.
 */
public class PackInfo {
	private String id;
	private String name;
	private String imageUrl;
	/**
	 * Whole days remaining; nothing here keeps it non-negative.
	 */
	private int days;
	private String desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
