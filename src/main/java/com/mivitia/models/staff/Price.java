/*
 * Pairs a duration with a cost, both plain integers that Gson fills from JSON; nothing here checks
 * their range. Equality, hash and text use reflection over the two fields.
 */
package com.mivitia.models.staff;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one hire option: duration in days and cost in Xcoins.
 */
public class Price {

	@Expose
	private Integer duration;
	/**
	 * Left null when the JSON omits cost, so unboxing it to int throws a NullPointerException.
	 */
	@Expose
	private Integer cost;

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Integer getCost() {
		return cost;
	}

	public void setCost(Integer cost) {
		this.cost = cost;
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
