/*
 * Holds the three integer values of a player sale (player id, sale amount and team economy) as a
 * plain mutable bean whose fields are marked @Expose for Gson. Each field has a getter, a setter
 * and a with-method, and equality, hashing and the text form are all derived by reflection over
 * the fields.
 */
package com.mivitia.models.player;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SellPlayer {

	@Expose
	private Integer playerId;
	@Expose
	private Integer sellAmount;
	@Expose
	private Integer teamEcon;

	/**
	 * 
	 * @return The playerId
	 */
	public Integer getPlayerId() {
		return playerId;
	}

	/**
	 * 
	 * @param playerId
	 *            The playerId
	 */
	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	/**
	 * Sets the field on this same instance and returns it so calls can be chained; no new object
	 * is made.
	 */
	public SellPlayer withPlayerId(Integer playerId) {
		this.playerId = playerId;
		return this;
	}

	/**
	 * 
	 * @return The sellAmount
	 */
	public Integer getSellAmount() {
		return sellAmount;
	}

	/**
	 * 
	 * @param sellAmount
	 *            The sellAmount
	 */
	public void setSellAmount(Integer sellAmount) {
		this.sellAmount = sellAmount;
	}

	public SellPlayer withSellAmount(Integer sellAmount) {
		this.sellAmount = sellAmount;
		return this;
	}

	/**
	 * 
	 * @return The teamEcon
	 */
	public Integer getTeamEcon() {
		return teamEcon;
	}

	/**
	 * 
	 * @param teamEcon
	 *            The teamEcon
	 */
	public void setTeamEcon(Integer teamEcon) {
		this.teamEcon = teamEcon;
	}

	public SellPlayer withTeamEcon(Integer teamEcon) {
		this.teamEcon = teamEcon;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * The hash is built from the current field values, so changing a field while the object is a
	 * key in a hash map or set breaks lookup.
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
