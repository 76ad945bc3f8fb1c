/*
 * Carries one division's league and season data as a Gson-exposed bean with getters, setters and
 * chaining with-methods that mutate and return the same instance. Nothing is derived or checked.
 * toString, hashCode and equals all reflect over the nine fields. The Team class in this package
 * holds one of these and compares it through that equals.
 */
package com.mivitia.models.office;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Division {

    @Expose
    private Integer leagueId;
    @Expose
    private String leagueName;
    /**
     * Gson reads and writes this under a key spelled exactly like the field, and the accessors
     * keep that same spelling; renaming only the field would change the JSON key.
     */
    @Expose
    private Integer divsionLevel;
    @Expose
    private String divisionName;
    @Expose
    private Integer divisionId;
    /**
     * Boxed, so a missing key leaves it null, and nothing here ties teamCount to divisionCount.
     */
    @Expose
    private Integer teamCount;
    @Expose
    private Integer divisionCount;
    /**
     * The season bounds stay as raw strings, and nothing compares them or checks that the start
     * comes before the end.
     */
    @Expose
    private String seasonStart;
    @Expose
    private String seasonEnd;

    /**
     * 
     * @return
     *     The leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * 
     * @param leagueId
     *     The leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Division withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueName
     */
    public String getLeagueName() {
        return leagueName;
    }

    /**
     * 
     * @param leagueName
     *     The leagueName
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Division withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    /**
     * 
     * @return
     *     The divsionLevel
     */
    public Integer getDivsionLevel() {
        return divsionLevel;
    }

    /**
     * 
     * @param divsionLevel
     *     The divsionLevel
     */
    public void setDivsionLevel(Integer divsionLevel) {
        this.divsionLevel = divsionLevel;
    }

    public Division withDivsionLevel(Integer divsionLevel) {
        this.divsionLevel = divsionLevel;
        return this;
    }

    /**
     * 
     * @return
     *     The divisionName
     */
    public String getDivisionName() {
        return divisionName;
    }

    /**
     * 
     * @param divisionName
     *     The divisionName
     */
    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public Division withDivisionName(String divisionName) {
        this.divisionName = divisionName;
        return this;
    }

    /**
     * 
     * @return
     *     The divisionId
     */
    public Integer getDivisionId() {
        return divisionId;
    }

    /**
     * 
     * @param divisionId
     *     The divisionId
     */
    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    /**
     * Returns this same object, so new Division().withDivisionId(3).withTeamCount(18) yields one
     * Division holding both values.
     */
    public Division withDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
        return this;
    }

    /**
     * 
     * @return
     *     The teamCount
     */
    public Integer getTeamCount() {
        return teamCount;
    }

    /**
     * 
     * @param teamCount
     *     The teamCount
     */
    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    public Division withTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
        return this;
    }

    /**
     * 
     * @return
     *     The divisionCount
     */
    public Integer getDivisionCount() {
        return divisionCount;
    }

    /**
     * 
     * @param divisionCount
     *     The divisionCount
     */
    public void setDivisionCount(Integer divisionCount) {
        this.divisionCount = divisionCount;
    }

    public Division withDivisionCount(Integer divisionCount) {
        this.divisionCount = divisionCount;
        return this;
    }

    /**
     * 
     * @return
     *     The seasonStart
     */
    public String getSeasonStart() {
        return seasonStart;
    }

    /**
     * 
     * @param seasonStart
     *     The seasonStart
     */
    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public Division withSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
        return this;
    }

    /**
     * 
     * @return
     *     The seasonEnd
     */
    public String getSeasonEnd() {
        return seasonEnd;
    }

    /**
     * 
     * @param seasonEnd
     *     The seasonEnd
     */
    public void setSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public Division withSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
        return this;
    }

    /**
     * Lists all nine fields as name=value, with null ones shown as <null>; a Team's toString
     * embeds this output for its division.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Derived from all nine fields, so it changes whenever any setter or with-method runs. A Team
     * in this package folds this value into its own hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * True only for a compatible class whose nine fields are all equal by Integer or String
     * equals; a field that is null on both sides counts as a match.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
