/*
 * Groups four optional role flags for a player, each with a getter, a setter and a chaining
 * with-method that mutates this instance and returns it. All fields carry @Expose, so Gson maps
 * them even when it is set to skip unannotated fields.
 */
package com.mivitia.models.xpertelevent;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

	/**
	 * Each flag is a Boolean that stays null until set, so null means not given rather than false.
	 */
	@Expose
	private Boolean captain;
	@Expose
	private Boolean freeKicker;
	@Expose
	private Boolean penaltyTaker;
	@Expose
	private Boolean playMaker;

	public Boolean getCaptain() {
		return captain;
	}

	public void setCaptain(Boolean captain) {
		this.captain = captain;
	}

	public Roles withCaptain(Boolean captain) {
		this.captain = captain;
		return this;
	}

	public Boolean getFreeKicker() {
		return freeKicker;
	}

	public void setFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
	}

	public Roles withFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
		return this;
	}

	public Boolean getPenaltyTaker() {
		return penaltyTaker;
	}

	public void setPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
	}

	public Roles withPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
		return this;
	}

	public Boolean getPlayMaker() {
		return playMaker;
	}

	public void setPlayMaker(Boolean playMaker) {
		this.playMaker = playMaker;
	}

	public Roles withPlayMaker(Boolean playMaker) {
		this.playMaker = playMaker;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Hashes all four flags. A Roles changed after being stored in a hash-based collection, or
		// inside a Player stored there, can no longer be found.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
