/*
 * Holds one league entry as Gson reads it from JSON. Every field is boxed, so a key absent from
 * the input stays null rather than defaulting to zero or false. Each of the eighteen fields has a
 * plain getter and setter with no validation, so any value, null included, is stored as given.
 * equals and hashCode both walk all eighteen fields in the same order, which keeps them
 * consistent: equal instances always produce the same hash. created, seasonStart and seasonEnd are
 * kept as raw strings and are never parsed here.
 */
package com.mivitia.models.leaguesearch;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Divisions;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class League {
    @Expose
    private String created;
    /**
     * divisions is a nested object whose equality and hash come from the Divisions type itself, so
     * changes there alter how League instances compare.
     */
    @Expose
    private Divisions divisions;
    /**
     * The Boolean flags here and below may be null when the key is absent; getIsAdmin and its
     * peers return the boxed value, so auto-unboxing it at a call site throws NullPointerException
     * on null.
     */
    @Expose
    private Boolean isAdmin;
    @Expose
    private Boolean isPasswordProtected;
    /**
     * leagueId is an Integer, not int, so a missing id is null, and equals treats two null ids as
     * equal.
     */
    @Expose
    private Integer leagueId;
    @Expose
    private String leagueInfo;
    @Expose
    private String logoUrl;
    @Expose
    private Integer matchDays;
    @Expose
    private String name;
    @Expose
    private Integer numberOfActiveTeams;
    @Expose
    private String owner;
    @Expose
    private Integer rankNr;
    @Expose
    private Integer rankValue;
    @Expose
    private Integer season;
    /**
     * seasonStart and seasonEnd are stored as text exactly as received; any ordering or date
     * comparison must parse them elsewhere.
     */
    @Expose
    private String seasonEnd;
    @Expose
    private String seasonStart;
    @Expose
    private Boolean sillySeason;
    @Expose
    private Integer totalNumberOfTeams;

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
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The leagueInfo
     */
    public String getLeagueInfo() {
        return leagueInfo;
    }

    /**
     * 
     * @param leagueInfo
     *     The leagueInfo
     */
    public void setLeagueInfo(String leagueInfo) {
        this.leagueInfo = leagueInfo;
    }

    /**
     * 
     * @return
     *     The owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * 
     * @param owner
     *     The owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * 
     * @return
     *     The rankValue
     */
    public Integer getRankValue() {
        return rankValue;
    }

    /**
     * 
     * @param rankValue
     *     The rankValue
     */
    public void setRankValue(Integer rankValue) {
        this.rankValue = rankValue;
    }

    /**
     * 
     * @return
     *     The rankNr
     */
    public Integer getRankNr() {
        return rankNr;
    }

    /**
     * 
     * @param rankNr
     *     The rankNr
     */
    public void setRankNr(Integer rankNr) {
        this.rankNr = rankNr;
    }

    /**
     * 
     * @return
     *     The totalNumberOfTeams
     */
    public Integer getTotalNumberOfTeams() {
        return totalNumberOfTeams;
    }

    /**
     * 
     * @param totalNumberOfTeams
     *     The totalNumberOfTeams
     */
    public void setTotalNumberOfTeams(Integer totalNumberOfTeams) {
        this.totalNumberOfTeams = totalNumberOfTeams;
    }

    /**
     * 
     * @return
     *     The numberOfActiveTeams
     */
    public Integer getNumberOfActiveTeams() {
        return numberOfActiveTeams;
    }

    /**
     * 
     * @param numberOfActiveTeams
     *     The numberOfActiveTeams
     */
    public void setNumberOfActiveTeams(Integer numberOfActiveTeams) {
        this.numberOfActiveTeams = numberOfActiveTeams;
    }

    /**
     * 
     * @return
     *     The created
     */
    public String getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * 
     * @return
     *     The season
     */
    public Integer getSeason() {
        return season;
    }

    /**
     * 
     * @param season
     *     The season
     */
    public void setSeason(Integer season) {
        this.season = season;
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

    /**
     * 
     * @return
     *     The matchDays
     */
    public Integer getMatchDays() {
        return matchDays;
    }

    /**
     * 
     * @param matchDays
     *     The matchDays
     */
    public void setMatchDays(Integer matchDays) {
        this.matchDays = matchDays;
    }

    /**
     * 
     * @return
     *     The logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * 
     * @param logoUrl
     *     The logoUrl
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * 
     * @return
     *     The sillySeason
     */
    public Boolean getSillySeason() {
        return sillySeason;
    }

    /**
     * 
     * @param sillySeason
     *     The sillySeason
     */
    public void setSillySeason(Boolean sillySeason) {
        this.sillySeason = sillySeason;
    }

    /**
     * 
     * @return
     *     The isAdmin
     */
    public Boolean getIsAdmin() {
        return isAdmin;
    }

    /**
     * 
     * @param isAdmin
     *     The isAdmin
     */
    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * 
     * @return
     *     The isPasswordProtected
     */
    public Boolean getIsPasswordProtected() {
        return isPasswordProtected;
    }

    /**
     * 
     * @param isPasswordProtected
     *     The isPasswordProtected
     */
    public void setIsPasswordProtected(Boolean isPasswordProtected) {
        this.isPasswordProtected = isPasswordProtected;
    }

    /**
     * 
     * @return
     *     The divisions
     */
    public Divisions getDivisions() {
        return divisions;
    }

    /**
     * 
     * @param divisions
     *     The divisions
     */
    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    @Override
    public String toString() {
        // Reflection lists every declared field with its value, so new fields appear in the output
        // without edits here; divisions prints through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Builds the hash from all eighteen fields in the order equals compares them; null fields
        // contribute a fixed value rather than throwing. A field added to the class must be
        // appended both here and in equals to keep equal objects hashing alike.
        return new HashCodeBuilder().append(leagueId).append(name).append(leagueInfo).append(owner).append(rankValue).append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).append(created).append(season).append(seasonStart).append(seasonEnd).append(matchDays).append(logoUrl).append(sillySeason).append(isAdmin).append(isPasswordProtected).append(divisions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early, skipping the field-by-field comparison when an object
        // is compared with itself.
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here without reaching
        // the cast below.
        if ((other instanceof League) == false) {
            return false;
        }
        League rhs = ((League) other);
        // Compares each field pair with null-safe equality, so two nulls match and a null against
        // a value does not; any single differing field, e.g. rankNr 3 against 4, makes the result
        // false.
        return new EqualsBuilder().append(leagueId, rhs.leagueId).append(name, rhs.name).append(leagueInfo, rhs.leagueInfo).append(owner, rhs.owner).append(rankValue, rhs.rankValue).append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(numberOfActiveTeams, rhs.numberOfActiveTeams).append(created, rhs.created).append(season, rhs.season).append(seasonStart, rhs.seasonStart).append(seasonEnd, rhs.seasonEnd).append(matchDays, rhs.matchDays).append(logoUrl, rhs.logoUrl).append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin).append(isPasswordProtected, rhs.isPasswordProtected).append(divisions, rhs.divisions).isEquals();
    }

}
