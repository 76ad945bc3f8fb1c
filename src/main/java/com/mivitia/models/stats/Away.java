/*
 * Holds one team's league-table row for away matches in ten boxed Integer fields, with a getter, a
 * setter and a chaining with-method for each field. Each with-method assigns the field on this
 * same instance and returns it, so new Away().withTeamId(7).withPoints(12) builds a single object
 * step by step. toString, hashCode and equals all read the fields by reflection at runtime, so a
 * field added later joins all three with no further edits.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Away {

    @Expose
    private Integer position;
    @Expose
    private Integer teamId;
    @Expose
    private Integer gamesPlayed;
    @Expose
    private Integer gamesWon;
    @Expose
    private Integer gamesDrawn;
    @Expose
    private Integer gamesLost;
    /**
     * Points are stored as given; nothing here derives them from gamesWon and gamesDrawn.
     */
    @Expose
    private Integer points;
    @Expose
    private Integer goalsFor;
    @Expose
    private Integer goalsAgainst;
    /**
     * Nothing here derives this from goalsFor and goalsAgainst, so setting 30 and 12 leaves it
     * null until the caller sets 18.
     */
    @Expose
    private Integer goalsDiff;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * This changes the object in place and returns the same instance, not a copy, so any reference
     * taken before the chain sees every later change.
     */
    public Away withPosition(Integer position) {
        this.position = position;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Away withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public Away withGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
        return this;
    }

    public Integer getGamesWon() {
        return gamesWon;
    }

    public void setGamesWon(Integer gamesWon) {
        this.gamesWon = gamesWon;
    }

    public Away withGamesWon(Integer gamesWon) {
        this.gamesWon = gamesWon;
        return this;
    }

    public Integer getGamesDrawn() {
        return gamesDrawn;
    }

    public void setGamesDrawn(Integer gamesDrawn) {
        this.gamesDrawn = gamesDrawn;
    }

    public Away withGamesDrawn(Integer gamesDrawn) {
        this.gamesDrawn = gamesDrawn;
        return this;
    }

    public Integer getGamesLost() {
        return gamesLost;
    }

    public void setGamesLost(Integer gamesLost) {
        this.gamesLost = gamesLost;
    }

    public Away withGamesLost(Integer gamesLost) {
        this.gamesLost = gamesLost;
        return this;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Away withPoints(Integer points) {
        this.points = points;
        return this;
    }

    public Integer getGoalsFor() {
        return goalsFor;
    }

    public void setGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
    }

    public Away withGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
        return this;
    }

    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public Away withGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
        return this;
    }

    public Integer getGoalsDiff() {
        return goalsDiff;
    }

    public void setGoalsDiff(Integer goalsDiff) {
        this.goalsDiff = goalsDiff;
    }

    public Away withGoalsDiff(Integer goalsDiff) {
        this.goalsDiff = goalsDiff;
        return this;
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
        // Equal only when every field matches, with null matching null; a null argument gives
        // false. hashCode reads the same fields, so equal objects hash alike, but changing a field
        // after the object is stored as a hash key strands it.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
