/*
 * Adds the team and its list of games to whatever RequiredStaff holds. toString, hashCode and
 * equals all work by reflection, so they also cover the inherited fields without naming them.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;
import com.mivitia.models.staff.RequiredStaff;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the last-five-games JSON of a team (myLastFive / lastFive); requiredStaff comes
 * from RequiredStaff.
 */
public class LastFive extends RequiredStaff {

    @Expose
    private Team team;
    /**
     * Starts empty rather than null, so when Gson builds the object through the no-argument
     * constructor and the JSON has no games, callers still get an empty list they can loop over.
     */
    @Expose
    private List<Game> games = new ArrayList<Game>();

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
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
        // Compares every non-static, non-transient field, including inherited ones; a null or
        // unrelated object gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
