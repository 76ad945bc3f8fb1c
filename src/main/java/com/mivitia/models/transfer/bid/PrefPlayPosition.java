/*
 * Holds only the short name of a bid list player's preferred position, as decoded by Gson; two
 * instances are equal when their short names are equal or both are null.
 */
package com.mivitia.models.transfer.bid;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the preferred position of a player in a bid list.
 */
public class PrefPlayPosition {

	/**
	 * Null when the reply has no shortName key.
	 */
	@Expose
	private String shortName;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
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
