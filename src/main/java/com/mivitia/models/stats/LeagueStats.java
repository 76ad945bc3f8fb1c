/*
 * Extends RequiredStaff, so Gson also fills the inherited requiredStaff field alongside the
 * division count and the list of Team rows. The reflection builders walk up the class chain too,
 * so equality and hash include requiredStaff as well as the two local fields.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;
import com.mivitia.models.staff.RequiredStaff;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the league statistics: the team rows and the number of divisions.
 */
public class LeagueStats extends RequiredStaff {

	@Expose
	private Integer divsionCount;
	/**
	 * Starts empty, so a reply without teams keeps an empty list.
	 */
	@Expose
	private List<Team> teams = new ArrayList<Team>();

	public Integer getDivsionCount() {
		return divsionCount;
	}

	public void setDivsionCount(Integer divsionCount) {
		this.divsionCount = divsionCount;
	}

	public List<Team> getTeams() {
		return teams;
	}

	public void setTeams(List<Team> teams) {
		this.teams = teams;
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
