/*
 * Aggregates a head-to-head comparison of two teams: the details of both teams, their separate
 * score summaries, the list of past meetings and three Integer tallies of wins and draws. None of
 * the fields has @SerializedName, so Gson's default naming binds each one to a JSON key spelled
 * exactly like the field, for example team1Wins. The reflection-based toString, hashCode and
 * equals walk every field and reach the nested team, score and meeting objects through their own
 * overrides.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class CompareTeam {

    @Expose
    private Team1 team1;
    @Expose
    private Team2 team2;
    /**
     * Starts as an empty list, so when Gson builds the object through its no-arg constructor and
     * the key is absent, callers can iterate without a null check. An explicit JSON null still
     * replaces it with null.
     */
    @Expose
    private List<PastMeeting> pastMeetings = new ArrayList<PastMeeting>();
    @Expose
    private Team1Score team1Score;
    @Expose
    private Team2Score team2Score;
    /**
     * The three tallies are independent nullable values, and nothing here checks that team1Wins,
     * draws and team2Wins add up to the number of past meetings.
     */
    @Expose
    private Integer team1Wins;
    @Expose
    private Integer draws;
    @Expose
    private Integer team2Wins;

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public CompareTeam withTeam1(Team1 team1) {
        this.team1 = team1;
        return this;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    public CompareTeam withTeam2(Team2 team2) {
        this.team2 = team2;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object's meetings
     * and also its hash code.
     */
    public List<PastMeeting> getPastMeetings() {
        return pastMeetings;
    }

    /**
     * Stores the caller's list itself, and passing null discards the empty default.
     */
    public void setPastMeetings(List<PastMeeting> pastMeetings) {
        this.pastMeetings = pastMeetings;
    }

    public CompareTeam withPastMeetings(List<PastMeeting> pastMeetings) {
        this.pastMeetings = pastMeetings;
        return this;
    }

    public Team1Score getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(Team1Score team1Score) {
        this.team1Score = team1Score;
    }

    public CompareTeam withTeam1Score(Team1Score team1Score) {
        this.team1Score = team1Score;
        return this;
    }

    public Team2Score getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(Team2Score team2Score) {
        this.team2Score = team2Score;
    }

    public CompareTeam withTeam2Score(Team2Score team2Score) {
        this.team2Score = team2Score;
        return this;
    }

    public Integer getTeam1Wins() {
        return team1Wins;
    }

    public void setTeam1Wins(Integer team1Wins) {
        this.team1Wins = team1Wins;
    }

    public CompareTeam withTeam1Wins(Integer team1Wins) {
        this.team1Wins = team1Wins;
        return this;
    }

    public Integer getDraws() {
        return draws;
    }

    public void setDraws(Integer draws) {
        this.draws = draws;
    }

    public CompareTeam withDraws(Integer draws) {
        this.draws = draws;
        return this;
    }

    public Integer getTeam2Wins() {
        return team2Wins;
    }

    public void setTeam2Wins(Integer team2Wins) {
        this.team2Wins = team2Wins;
    }

    public CompareTeam withTeam2Wins(Integer team2Wins) {
        this.team2Wins = team2Wins;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
