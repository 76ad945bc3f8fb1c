/*
 * Mutable Gson-bound row of a league standings table: position, team identity, logo base and
 * per-team game, point and goal totals. Fields have no @SerializedName, so the JSON keys must
 * match the Java field names. Every field is a nullable Integer or String with its own getter and
 * setter, and most also have a chaining with-method. toString, hashCode and equals are
 * reflection-based over all thirteen fields, so every added or renamed field takes part in them.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Entry {

    /**
     * Position is stored as received; the class does not sort entries or derive position from
     * points.
     */
    @Expose
    private Integer position;
    @Expose
    private String teamName;
    @Expose
    private Integer teamId;
    @Expose
    private String logoBaseUrl;
    /**
     * The game totals are independent fields: nothing checks that gamesPlayed equals gamesWon plus
     * gamesDrawn plus gamesLost, so 10 played with 6 won, 2 drawn and 1 lost is kept unchanged.
     */
    @Expose
    private Integer gamesPlayed;
    @Expose
    private Integer gamesWon;
    @Expose
    private Integer gamesDrawn;
    @Expose
    private Integer gamesLost;
    /**
     * Points are taken from the JSON, not computed from wins and draws here.
     */
    @Expose
    private Integer points;
    @Expose
    private Integer goalsFor;
    @Expose
    private Integer goalsAgainst;
    /**
     * goalsDiff is stored, not derived: with goalsFor 10 and goalsAgainst 4 it holds whatever the
     * JSON gave, which need not be 6, and it may be null.
     */
    @Expose
    private Integer goalsDiff;
    /**
     * Integer with no sign or range check; it is null when the key is absent.
     */
    @Expose
    private Integer tableDiff;

    /**
     * 
     * @return
     *     The position
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * 
     * @param position
     *     The position
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Writes the field on this instance and returns it for chaining; it does not make a copy.
     */
    public Entry withPosition(Integer position) {
        this.position = position;
        return this;
    }

    /**
     * 
     * @return
     *     The teamName
     */
    public String getTeamName() {
        return teamName;
    }

    /**
     * 
     * @param teamName
     *     The teamName
     */
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Entry withTeamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Entry withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * Returns the base string as stored; no full URL is assembled here.
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * 
     * @param logoBaseUrl
     *     The logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public Entry withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }
    
    /**
     * 
     * @return
     *     The gamesPlayed
     */
    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    /**
     * 
     * @param gamesPlayed
     *     The gamesPlayed
     */
    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public Entry withGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
        return this;
    }

    /**
     * 
     * @return
     *     The gamesWon
     */
    public Integer getGamesWon() {
        return gamesWon;
    }

    /**
     * 
     * @param gamesWon
     *     The gamesWon
     */
    public void setGamesWon(Integer gamesWon) {
        this.gamesWon = gamesWon;
    }
    
        public Entry withGamesWon(Integer gamesWon) {
        this.gamesWon = gamesWon;
        return this;
    }

    /**
     * 
     * @return
     *     The gamesDrawn
     */
    public Integer getGamesDrawn() {
        return gamesDrawn;
    }

    /**
     * 
     * @param gamesDrawn
     *     The gamesDrawn
     */
    public void setGamesDrawn(Integer gamesDrawn) {
        this.gamesDrawn = gamesDrawn;
    }

    public Entry withGamesDrawn(Integer gamesDrawn) {
        this.gamesDrawn = gamesDrawn;
        return this;
    }
    
    /**
     * 
     * @return
     *     The gamesLost
     */
    public Integer getGamesLost() {
        return gamesLost;
    }

    /**
     * 
     * @param gamesLost
     *     The gamesLost
     */
    public void setGamesLost(Integer gamesLost) {
        this.gamesLost = gamesLost;
    }

    public Entry withGamesLost(Integer gamesLost) {
        this.gamesLost = gamesLost;
        return this;
    }
    
    /**
     * 
     * @return
     *     The points
     */
    public Integer getPoints() {
        return points;
    }

    /**
     * 
     * @param points
     *     The points
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    public Entry withPoints(Integer points) {
        this.points = points;
        return this;
    }

    /**
     * 
     * @return
     *     The goalsFor
     */
    public Integer getGoalsFor() {
        return goalsFor;
    }

    /**
     * 
     * @param goalsFor
     *     The goalsFor
     */
    public void setGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
    }
    
    public Entry withGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
        return this;
    }

    /**
     * 
     * @return
     *     The goalsAgainst
     */
    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    /**
     * 
     * @param goalsAgainst
     *     The goalsAgainst
     */
    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public Entry withGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
        return this;
    }

    /**
     * 
     * @return
     *     The goalsDiff
     */
    public Integer getGoalsDiff() {
        return goalsDiff;
    }

    /**
     * 
     * @param goalsDiff
     *     The goalsDiff
     */
    public void setGoalsDiff(Integer goalsDiff) {
        this.goalsDiff = goalsDiff;
    }

    public Entry withGoalsDiff(Integer goalsDiff) {
        this.goalsDiff = goalsDiff;
        return this;
    }

    /**
     * 
     * @return
     *     The tableDiff
     */
    public Integer getTableDiff() {
        return tableDiff;
    }

    /**
     * 
     * @param tableDiff
     *     The tableDiff
     */
    public void setTableDiff(Integer tableDiff) {
        this.tableDiff = tableDiff;
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes all thirteen fields by reflection, so updating a row kept in a hash-based collection
     * leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Equal only when every field matches, nulls included; null or an unrelated class gives false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
