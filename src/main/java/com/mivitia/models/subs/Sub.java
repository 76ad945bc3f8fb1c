/*
 * Holds the ids of the incoming and outgoing players, a minute and an integer type code, filled by
 * Gson or by setters. Nothing here checks that the two ids differ or that the minute lies in any
 * range; equality, hash and text use reflection over the four fields.
 */
package com.mivitia.models.subs;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one substitution: players in and out, the minute and the condition type.
 */
public class Sub {

	@Expose
	private Integer playerInId;
	@Expose
	private Integer playerOutId;
	@Expose
	private Integer minute;
	/**
	 * Stored as a raw integer; no set of allowed codes is defined here.
	 */
	@Expose
	private Integer type;

	public Integer getPlayerInId() {
		return playerInId;
	}

	public void setPlayerInId(Integer playerInId) {
		this.playerInId = playerInId;
	}

	public Integer getPlayerOutId() {
		return playerOutId;
	}

	public void setPlayerOutId(Integer playerOutId) {
		this.playerOutId = playerOutId;
	}

	public Integer getMinute() {
		return minute;
	}

	public void setMinute(Integer minute) {
		this.minute = minute;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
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
