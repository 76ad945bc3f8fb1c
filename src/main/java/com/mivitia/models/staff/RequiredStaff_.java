/*
 * Holds the id, title, info text and two URL strings of a staff member as read from JSON. No field
 * is checked or combined here; each getter returns the stored value, which stays null when the
 * JSON lacks it.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the staff member a screen needs before it shows its data.
 */
public class RequiredStaff_ {

	@Expose
	private Integer id;
	@Expose
	private String title;
	@Expose
	private String info;
	/**
	 * Stored as a plain string; nothing here checks that it forms a valid URL.
	 */
	@Expose
	private String bodyURL;
	@Expose
	private String infoImageURL;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getBodyURL() {
		return bodyURL;
	}

	public void setBodyURL(String bodyURL) {
		this.bodyURL = bodyURL;
	}

	public String getInfoImageURL() {
		return infoImageURL;
	}

	public void setInfoImageURL(String infoImageURL) {
		this.infoImageURL = infoImageURL;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		// Compares all five fields by reflection, so two instances match only when id, title, info
		// and both URLs are equal.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
