/*
 * Holds one league's details as a mutable bean whose nineteen fields all carry Gson's Expose
 * annotation, so a Gson instance that skips fields without that annotation still reads and writes
 * every one of them. Callers fill it through setters or deserialization and read it back through
 * matching getters, and no method checks or derives any value. Equality and hashing are built
 * field by field over the same nineteen fields, and toString reflects over all of them.
 */
package com.mivitia.models.facebook;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FacebookLeagueInfo {

    /**
     * Every field uses a wrapper type, so an absent value stays null rather than becoming zero or
     * false, and callers must check for null before unboxing.
     */
    @Expose
    private Integer leagueId;
    @Expose
    private String name;
    @Expose
    private String leagueInfo;
    @Expose
    private String owner;
    @Expose
    private Integer rankValue;
    @Expose
    private Integer rankNr;
    @Expose
    private Integer totalNumberOfTeams;
    @Expose
    private Integer numberOfActiveTeams;
    /**
     * The created date and the season start and end are kept as raw strings and are never parsed
     * here.
     */
    @Expose
    private String created;
    @Expose
    private Integer season;
    @Expose
    private String seasonStart;
    @Expose
    private String seasonEnd;
    @Expose
    private Integer matchDays;
    @Expose
    private String logoUrl;
    @Expose
    private Boolean sillySeason;
    @Expose
    private Boolean isAdmin;
    /**
     * Unlike friends, divisions has no initial value, so a fresh object returns null from
     * getDivisions.
     */
    @Expose
    private Map<Integer,String> divisions;
    /**
     * Starting with an empty list lets getFriends return a non-null list on a fresh object, until
     * setFriends stores another list or null.
     */
    @Expose
    private List<Friend> friends = new ArrayList<Friend>();
    @Expose
    private Boolean invited;

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLeagueInfo() {
        return leagueInfo;
    }

    public void setLeagueInfo(String leagueInfo) {
        this.leagueInfo = leagueInfo;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Integer getRankValue() {
        return rankValue;
    }

    public void setRankValue(Integer rankValue) {
        this.rankValue = rankValue;
    }

    public Integer getRankNr() {
        return rankNr;
    }

    public void setRankNr(Integer rankNr) {
        this.rankNr = rankNr;
    }

    public Integer getTotalNumberOfTeams() {
        return totalNumberOfTeams;
    }

    public void setTotalNumberOfTeams(Integer totalNumberOfTeams) {
        this.totalNumberOfTeams = totalNumberOfTeams;
    }

    public Integer getNumberOfActiveTeams() {
        return numberOfActiveTeams;
    }

    public void setNumberOfActiveTeams(Integer numberOfActiveTeams) {
        this.numberOfActiveTeams = numberOfActiveTeams;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public String getSeasonStart() {
        return seasonStart;
    }

    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public String getSeasonEnd() {
        return seasonEnd;
    }

    public void setSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public Integer getMatchDays() {
        return matchDays;
    }

    public void setMatchDays(Integer matchDays) {
        this.matchDays = matchDays;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Boolean getSillySeason() {
        return sillySeason;
    }

    public void setSillySeason(Boolean sillySeason) {
        this.sillySeason = sillySeason;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Map<Integer,String> getDivisions() {
        return divisions;
    }

    public void setDivisions(Map<Integer,String> divisions) {
        this.divisions = divisions;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes what
     * equals and hashCode see.
     */
    public List<Friend> getFriends() {
        return friends;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setFriends(List<Friend> friends) {
        this.friends = friends;
    }

    public Boolean getInvited() {
        return invited;
    }

    public void setInvited(Boolean invited) {
        this.invited = invited;
    }

    @Override
    public String toString() {
        // Reads every field by reflection, private ones included; the list and map fields print
        // through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the same fields in the same order as equals, so equal objects get equal hashes;
        // because every field is mutable, changing one after the object is used as a hash key
        // breaks later lookups.
        return new HashCodeBuilder().append(leagueId).append(name).
                append(leagueInfo).append(owner).append(rankValue).
                append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).
                append(created).append(season).append(seasonStart).
                append(seasonEnd).append(matchDays).append(logoUrl).
                append(sillySeason).append(isAdmin).append(divisions).
                append(friends).append(invited).toHashCode();

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here with no separate null
        // check.
        if ((other instanceof FacebookLeagueInfo) == false) {
            return false;
        }
        FacebookLeagueInfo rhs = ((FacebookLeagueInfo) other);
        // EqualsBuilder compares each pair with equals and treats two nulls as equal; friends
        // compares in list order, so the same friends in another order are not equal, while
        // divisions compares as a map regardless of entry order.
        return new EqualsBuilder().append(leagueId, rhs.leagueId).
                append(name, rhs.name).append(leagueInfo, rhs.leagueInfo).
                append(owner, rhs.owner).append(rankValue, rhs.rankValue).
                append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).
                append(numberOfActiveTeams, rhs.numberOfActiveTeams).
                append(created, rhs.created).append(season, rhs.season).
                append(seasonStart, rhs.seasonStart).append(seasonEnd, rhs.seasonEnd).
                append(matchDays, rhs.matchDays).append(logoUrl, rhs.logoUrl).
                append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin).
                append(divisions, rhs.divisions).append(friends, rhs.friends).
                append(invited, rhs.invited).isEquals();
    }
}
