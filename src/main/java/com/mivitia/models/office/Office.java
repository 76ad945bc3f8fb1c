/*
 * Combines an office Team with a TeamLog, which carries its own team field as well, so a team can
 * appear at both levels of one parsed answer; both fields are compared and hashed by reflection
 * through their own methods.
 */
package com.mivitia.models.office;

import com.google.gson.annotations.Expose;
import com.mivitia.models.log.TeamLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the office answer: the team and its team log.
 */
public class Office {

    @Expose
    private Team team;
    @Expose
    private TeamLog teamLog;

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public TeamLog getTeamLog() {
        return teamLog;
    }

    public void setTeamLog(TeamLog teamLog) {
        this.teamLog = teamLog;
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
        // Two offices are equal only when their teams and their logs are equal, which in turn
        // compares every log entry in order.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
