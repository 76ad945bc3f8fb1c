/*
 * Carries one winners entry, its place, team, rights and amount, with equals, hashCode and
 * toString covering all four fields.
 */
package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of a bet round's winners list.
 */
public class BetWinner {

	@Expose
	private Integer place;
	/**
	 * EqualsBuilder delegates to Team's own equals, so winner equality for this field depends on
	 * how Team compares.
	 */
	@Expose
	private Team team;
	@Expose
	private Integer rights;
	@Expose
	private Integer amount;

	public Integer getPlace() {
		return place;
	}

	public void setPlace(Integer place) {
		this.place = place;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public Integer getRights() {
		return rights;
	}

	public void setRights(Integer rights) {
		this.rights = rights;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Uses the same four fields that equals compares, so equal winners always hash alike.
		// Mutating a field after storing the object in a HashSet or as a HashMap key makes it
		// unfindable.
		return new HashCodeBuilder().append(place).append(team).append(rights).append(amount).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof BetWinner) == false) {
			return false;
		}
		BetWinner rhs = ((BetWinner) other);
		return new EqualsBuilder().append(place, rhs.place).append(team, rhs.team).append(rights, rhs.rights).append(amount, rhs.amount).isEquals();
	}

}
