/*
 * Models one list entry: id, title, name, a URL string, a hired flag and a valid-date string, all
 * filled by Gson. Equality, hash and text run by reflection over these six fields, so any
 * differing field makes two entries unequal.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one staff member in the staff list.
 */
public class Staff {

	@Expose
	private Integer id;
	@Expose
	private String title;
	@Expose
	private String name;
	@Expose
	private String bodyURL;
	/**
	 * Boxed Boolean, so it is null when the JSON lacks it; unboxing it in a condition would then
	 * throw.
	 */
	@Expose
	private Boolean hired;
	/**
	 * Kept as raw text; no date parsing or format check happens here.
	 */
	@Expose
	private String validDate;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBodyURL() {
		return bodyURL;
	}

	public void setBodyURL(String bodyURL) {
		this.bodyURL = bodyURL;
	}

	public Boolean getHired() {
		return hired;
	}

	public void setHired(Boolean hired) {
		this.hired = hired;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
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
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
