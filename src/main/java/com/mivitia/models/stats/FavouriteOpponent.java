/*
 * Holds one string, a base URL for a logo, as read by Gson; equality, hash and text use reflection
 * over that single field, so two instances match only when the strings are equal or both null.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the team's favourite opponent.
 */
public class FavouriteOpponent {

	/**
	 * Stored as given; no URL format is checked here.
	 */
	@Expose
	private String logoBaseUrl;

	public String getLogoBaseUrl() {
		return logoBaseUrl;
	}

	public void setLogoBaseUrl(String logoBaseUrl) {
		this.logoBaseUrl = logoBaseUrl;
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
