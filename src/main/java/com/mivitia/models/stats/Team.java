/*
 * Pairs a nested com.mivitia.models.bet.Team with a manager name and an integer value, as read by
 * Gson. The fully qualified type is needed because this class is itself named Team; a plain Team
 * here would mean this class.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one team row in the league statistics.
 */
public class Team {

	/**
	 * Left null when the JSON lacks it; equals compares it through that type's own equals.
	 */
	@Expose
	private com.mivitia.models.bet.Team team;
	@Expose
	private String managerName;
	@Expose
	private Integer value;

	public com.mivitia.models.bet.Team getTeam() {
		return team;
	}

	public void setTeam(com.mivitia.models.bet.Team team) {
		this.team = team;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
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
