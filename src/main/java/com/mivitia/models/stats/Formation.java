/*
 * Pairs a formation name with a Double share as read by Gson; equality, hash and text use
 * reflection over both fields.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one formation and how often the team used it, in percent.
 */
public class Formation {

	@Expose
	private String name;
	/**
	 * Stored as sent, so nothing here keeps it within 0 to 100 or makes the shares of a list add
	 * up to 100; a missing value is null.
	 */
	@Expose
	private Double procent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getProcent() {
		return procent;
	}

	public void setProcent(Double procent) {
		this.procent = procent;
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
