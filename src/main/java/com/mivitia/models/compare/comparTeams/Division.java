/*
 * Describes a league division as plain values: league and division ids and names, a level, team
 * and division counts, season bounds kept as raw strings, and the ids of its teams. Gson fills it
 * from JSON keys that match the field names, and Team1 embeds one instance. Equality, hashing and
 * the string form are derived by reflection from all ten fields, so two divisions with the same id
 * but different teamIds lists are not equal.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Division {

    @Expose
    private Integer leagueId;
    @Expose
    private String leagueName;
    @Expose
    private Integer divsionLevel;
    @Expose
    private Integer teamCount;
    /**
     * teamCount and divisionCount are separate values and are not checked against teamIds.size().
     */
    @Expose
    private Integer divisionCount;
    /**
     * Season start and end are kept as unparsed strings, so ordering or date arithmetic needs the
     * caller to parse them first.
     */
    @Expose
    private String seasonStart;
    @Expose
    private String seasonEnd;
    /**
     * Declared as List<Object>, so Gson decodes JSON numbers in it as Double. An id written as 12
     * comes back as 12.0, and casting that element to Integer throws ClassCastException.
     */
    @Expose
    private List<Object> teamIds = new ArrayList<Object>();
    @Expose
    private String divisionName;
    @Expose
    private Integer divisionId;

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Division withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Division withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    public Integer getDivsionLevel() {
        return divsionLevel;
    }

    public void setDivsionLevel(Integer divsionLevel) {
        this.divsionLevel = divsionLevel;
    }

    public Division withDivsionLevel(Integer divsionLevel) {
        this.divsionLevel = divsionLevel;
        return this;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
    }

    public Division withTeamCount(Integer teamCount) {
        this.teamCount = teamCount;
        return this;
    }

    public Integer getDivisionCount() {
        return divisionCount;
    }

    public void setDivisionCount(Integer divisionCount) {
        this.divisionCount = divisionCount;
    }

    public Division withDivisionCount(Integer divisionCount) {
        this.divisionCount = divisionCount;
        return this;
    }

    public String getSeasonStart() {
        return seasonStart;
    }

    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public Division withSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
        return this;
    }

    public String getSeasonEnd() {
        return seasonEnd;
    }

    public void setSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public Division withSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
        return this;
    }

    /**
     * Hands out the stored list itself, so edits made through it change what this division's
     * equals and hashCode return.
     */
    public List<Object> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(List<Object> teamIds) {
        this.teamIds = teamIds;
    }

    public Division withTeamIds(List<Object> teamIds) {
        this.teamIds = teamIds;
        return this;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public Division withDivisionName(String divisionName) {
        this.divisionName = divisionName;
        return this;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public Division withDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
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
