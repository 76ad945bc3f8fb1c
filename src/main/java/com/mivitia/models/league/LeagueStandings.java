/*
 * Top level of the league standings answer: Gson fills the season, the division, the standings
 * table, the list of rounds and the teams, and each Round in turn carries its Games. The two lists
 * start empty, and Gson builds the object through its no-argument constructor, so an absent key
 * leaves an empty list rather than null.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/leagueStandings answer.
 */
public class LeagueStandings {

    /**
     * JSON key "isAdmin", as in the other league models. A primitive, so a missing key reads as
     * false.
     */
    @Expose
    private boolean isAdmin;
    @Expose
    private Integer season;
    @Expose
    private Division division;
    @Expose
    private Standings standings;
    @Expose
    private List<Round> round = new ArrayList<Round>();
    @Expose
    private List<Team> teams = new ArrayList<Team>();

    /**
     * Gson maps the field, not this getter, so renaming the getter does not change the JSON
     * binding.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public Division getDivision() {
        return division;
    }

    public void setDivision(Division division) {
        this.division = division;
    }

    public Standings getStandings() {
        return standings;
    }

    public void setStandings(Standings standings) {
        this.standings = standings;
    }

    public List<Round> getRound() {
        return round;
    }

    /**
     * Replaces the list reference; getRound hands out this same live list, so changes made through
     * it show up in this object and in its equals and hashCode.
     */
    public void setRound(List<Round> round) {
        this.round = round;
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
