/*
 * Groups an office Team with its list of Entry objects as Gson reads them. The entries list starts
 * empty, and toString, hashCode and equals reach the team and each entry through their own
 * methods.
 */
package com.mivitia.models.log;

import com.google.gson.annotations.Expose;
import com.mivitia.models.office.Team;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/teamLog answer: the team and its log entries.
 */
public class TeamLog {

    @Expose
    private Team team;
    /**
     * Begins as an empty ArrayList so a log with no parsed entries can still be iterated;
     * setEntries stores the caller's list itself.
     */
    @Expose
    private List<Entry> entries = new ArrayList<Entry>();

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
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
        // Two logs are equal only when their teams are equal and their entries match pairwise in
        // the same order.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
