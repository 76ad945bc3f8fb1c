/*
 * Holds the user's name, numeric type, sign-in origin, language and list of teams as Gson reads
 * them. The teams list starts empty so it can be iterated before any assignment. equals and
 * hashCode name all five fields in the same order, so a new field must be appended to both
 * builders.
 */
package com.mivitia.models.login;

import com.google.gson.annotations.Expose;
import com.mivitia.models.teamlist.Team;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/login and /api/loginGuest answer: the user and their teams.
 */
public class UserInfo {

	@Expose
	private String username;
	@Expose
	private Integer userType;
	@Expose
	private Integer signInOrigin;
	@Expose
	private String language;
	/**
	 * Elements are the teamlist Team type, not the office Team used by the log and office models,
	 * so one list cannot hold the other.
	 */
	@Expose
	private List<Team> teams = new ArrayList<Team>();

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getSignInOrigin() {
		return signInOrigin;
	}

	public void setSignInOrigin(Integer signInOrigin) {
		this.signInOrigin = signInOrigin;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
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
		return new HashCodeBuilder().append(username).append(userType).append(signInOrigin).append(language).append(teams).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof UserInfo) == false) {
			return false;
		}
		UserInfo rhs = ((UserInfo) other);
		// Boxed fields compare with equals and null matches only null; teams compares through
		// List.equals, element by element in order.
		return new EqualsBuilder().append(username, rhs.username).append(userType, rhs.userType).append(signInOrigin, rhs.signInOrigin).append(language, rhs.language).append(teams, rhs.teams).isEquals();
	}

}
