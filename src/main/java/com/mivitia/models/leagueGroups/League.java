/*
 * One league as listed in a group: its id, name and season, two team counts, a password flag, an
 * invitation flag and the friends who play in it. The same class serves as the default league of
 * LeagueListGroupInfo. Equality covers all eight fields, including the friends list in order, so
 * the same league read with its friends in another order is not equal.
 */
package com.mivitia.models.leagueGroups;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a league in the league group list.
 */
public class League {

	@Expose
	private Integer leagueId;
	@Expose
	private String name;
	@Expose
	private Integer season;
	/**
	 * Both counts are kept as sent; nothing here relates numberOfActiveTeams to
	 * totalNumberOfTeams.
	 */
	@Expose
	private Integer totalNumberOfTeams;
	@Expose
	private Integer numberOfActiveTeams;
	/**
	 * Gson binds by field name, so the JSON key is "isPasswordProtected"; the getter name plays no
	 * part in that. Being a Boolean, a missing key leaves null.
	 */
	@Expose
	private Boolean isPasswordProtected;
	@Expose
	private Boolean invited;
	@Expose
	private List<Friend> friends = new ArrayList<Friend>();

	public Integer getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSeason() {
		return season;
	}

	public void setSeason(Integer season) {
		this.season = season;
	}

	public Integer getTotalNumberOfTeams() {
		return totalNumberOfTeams;
	}

	public void setTotalNumberOfTeams(Integer totalNumberOfTeams) {
		this.totalNumberOfTeams = totalNumberOfTeams;
	}

	public Integer getNumberOfActiveTeams() {
		return numberOfActiveTeams;
	}

	public void setNumberOfActiveTeams(Integer numberOfActiveTeams) {
		this.numberOfActiveTeams = numberOfActiveTeams;
	}

	public Boolean getIsPasswordProtected() {
		return isPasswordProtected;
	}

	public void setIsPasswordProtected(Boolean isPasswordProtected) {
		this.isPasswordProtected = isPasswordProtected;
	}

	public Boolean getInvited() {
		return invited;
	}

	public void setInvited(Boolean invited) {
		this.invited = invited;
	}

	public List<Friend> getFriends() {
		return friends;
	}

	public void setFriends(List<Friend> friends) {
		this.friends = friends;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Traced for a league with only leagueId 5 set and an empty friends list: the first step
		// gives 17 × 37 + 5 = 634; each following field then multiplies by 37 and adds its hash,
		// each null adding 0 and the empty list adding 1, with int overflow wrapping.
		return new HashCodeBuilder().append(leagueId).append(name).append(season).append(totalNumberOfTeams).append(numberOfActiveTeams).append(isPasswordProtected).append(invited).append(friends).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof League) == false) {
			return false;
		}
		League rhs = ((League) other);
		return new EqualsBuilder().append(leagueId, rhs.leagueId).append(name, rhs.name).append(season, rhs.season).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(numberOfActiveTeams, rhs.numberOfActiveTeams).append(isPasswordProtected, rhs.isPasswordProtected).append(invited, rhs.invited).append(friends, rhs.friends).isEquals();
	}

}
