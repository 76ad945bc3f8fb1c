/*
 * One group of leagues: the Description that heads it and the leagues under it. equals and
 * hashCode walk down through Description and each League, so two groups are equal only when their
 * descriptions match field by field and their league lists match in order.
 */
package com.mivitia.models.leagueGroups;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of "leagueGroups": a description and its leagues.
 */
public class LeagueGroup {

	@Expose
	private Description description;
	/**
	 * Starts empty, so an absent "leagues" key gives an empty group, not null; setLeagues stores
	 * the caller's list itself, not a copy.
	 */
	@Expose
	private List<League> leagues = new ArrayList<League>();

	public Description getDescription() {
		return description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public List<League> getLeagues() {
		return leagues;
	}

	public void setLeagues(List<League> leagues) {
		this.leagues = leagues;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(description).append(leagues).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof LeagueGroup) == false) {
			return false;
		}
		LeagueGroup rhs = ((LeagueGroup) other);
		return new EqualsBuilder().append(description, rhs.description).append(leagues, rhs.leagues).isEquals();
	}

}
