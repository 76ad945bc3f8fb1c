/*
 * Records four role flags as nullable Boolean values that can be set singly or in a chain through
 * the with methods, with reflective equality and hashing over all four.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Roles {

	/**
	 * Each flag is a Boolean wrapper, so an unset role reads as null rather than false.
	 */
	@Expose
	private Boolean captain;
	@Expose
	private Boolean freeKicker;
	@Expose
	private Boolean penaltyTaker;
	@Expose
	private Boolean playMaker;

	/**
	 * @return The captain
	 */
	public Boolean isCaptain() {
		// Returns the wrapper as stored; using the result directly in an if or with ! unboxes it
		// and throws NullPointerException when the flag was never set.
		return captain;
	}

	/**
	 * @param captain The captain
	 */
	public void setCaptain(Boolean captain) {
		this.captain = captain;
	}

	public Roles withCaptain(Boolean captain) {
		this.captain = captain;
		return this;
	}

	/**
	 * @return The freeKicker
	 */
	public Boolean isFreeKicker() {
		return freeKicker;
	}

	/**
	 * @param freeKicker The freeKicker
	 */
	public void setFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
	}

	public Roles withFreeKicker(Boolean freeKicker) {
		this.freeKicker = freeKicker;
		return this;
	}

	/**
	 * @return The penaltyTaker
	 */
	public Boolean isPenaltyTaker() {
		return penaltyTaker;
	}

	/**
	 * @param penaltyTaker The penaltyTaker
	 */
	public void setPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
	}

	public Roles withPenaltyTaker(Boolean penaltyTaker) {
		this.penaltyTaker = penaltyTaker;
		return this;
	}

	/**
	 * @return The playMaker
	 */
	public Boolean isPlayMaker() {
		return playMaker;
	}

	/**
	 * @param playMaker The playMaker
	 */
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

	/**
	 * The flags take part in the hash, so toggling a role on a Roles object held in a HashSet
	 * leaves it stored under its old hash.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
