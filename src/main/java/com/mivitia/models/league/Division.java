/*
 * Mutable Gson-bound description of one division within a league: identifiers, names, a level, two
 * counts and season bounds as strings. None of the fields carries @SerializedName, so under Gson's
 * default naming each JSON key must match the Java field name exactly. Every field has a getter,
 * setter and chaining with-method over the same storage, and toString, hashCode and equals are
 * computed by reflection over all nine fields.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Division {

    /**
     * Identifiers are Integer wrappers, so a division read from JSON without them has null here
     * rather than 0.
     */
    @Expose
    private Integer leagueId;
    @Expose
    private String leagueName;
    /**
     * The JSON key this binds to is the field name as spelled, divsionLevel; renaming the field,
     * or its accessors, changes the key Gson reads and the method names callers use.
     */
    @Expose
    private Integer divsionLevel;
    @Expose
    private String divisionName;
    @Expose
    private Integer divisionId;
    /**
     * Both counts are stored as given; the class does not tie teamCount to any list of teams or
     * divisionCount to any set of divisions.
     */
    @Expose
    private Integer teamCount;
    @Expose
    private Integer divisionCount;
    /**
     * Season bounds stay as raw strings; nothing parses them or checks that seasonStart comes
     * before seasonEnd.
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

    /**
     * Sets the field on this instance and returns it, so a Division can be built in one chained
     * expression; it does not copy.
     */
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

    /**
     * Follows the field's own spelling, so callers must use withDivsionLevel for chaining.
     */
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
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes all nine fields by reflection, so mutating a Division that is stored in a HashSet or
     * as a map key loses track of it.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Equal only when all nine fields match, with nulls on both sides counted as equal and a null
     * argument giving false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }
    
}
