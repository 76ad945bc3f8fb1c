/*
 * Top level of the league list answer: a default League and team name alongside the list of
 * LeagueGroups, each with its Description and Leagues. Equality and hashing descend through all of
 * them, so comparing two answers compares every league and friend they hold.
 */
package com.mivitia.models.leagueGroups;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/listLeagues answer.
 */
public class LeagueListGroupInfo {

	/**
	 * The same leagueGroups League type as the entries inside each group.
	 */
	@Expose
	private League defaultLeague;
	@Expose
	private String defaultTeamName;
	@Expose
	private List<LeagueGroup> leagueGroups = new ArrayList<LeagueGroup>();

	public League getDefaultLeague() {
		return defaultLeague;
	}

	public void setDefaultLeague(League defaultLeague) {
		this.defaultLeague = defaultLeague;
	}

	public String getDefaultTeamName() {
		return defaultTeamName;
	}

	public void setDefaultTeamName(String defaultTeamName) {
		this.defaultTeamName = defaultTeamName;
	}

	public List<LeagueGroup> getLeagueGroups() {
		return leagueGroups;
	}

	public void setLeagueGroups(List<LeagueGroup> leagueGroups) {
		this.leagueGroups = leagueGroups;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Field order matches equals; a null default league adds 0 before the next multiply by 37.
		return new HashCodeBuilder().append(defaultLeague).append(defaultTeamName).append(leagueGroups).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof LeagueListGroupInfo) == false) {
			return false;
		}
		LeagueListGroupInfo rhs = ((LeagueListGroupInfo) other);
		return new EqualsBuilder().append(defaultLeague, rhs.defaultLeague).append(defaultTeamName, rhs.defaultTeamName).append(leagueGroups, rhs.leagueGroups).isEquals();
	}

}
