package com.mivitia.models.post;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Body posted to apply for a team: the team name, the league to join and its type, an optional
 * league password and the chosen team id. Unset fields are left out of the JSON.
 */
public class ApplyTeam {

	@Expose
	private String name;
	@Expose
	private Integer teamId;
	@Expose
	private Integer leagueId;
	@Expose
	private Integer leagueType;
	@Expose
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public Integer getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public Integer getLeagueType() {
		return leagueType;
	}

	public void setLeagueType(Integer leagueType) {
		this.leagueType = leagueType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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
