/*
 * Holds a flat record of league data: flags, counts, text fields and three lists of managers,
 * team-name applications and direct offers. Every field carries Gson's @Expose, so a Gson built to
 * skip unannotated fields still reads and writes each one. The getters and setters only pass
 * values through, with no checks and no copies, so callers share the very lists they get back.
 * hashCode and equals take the same nineteen fields in the same order, which keeps equal objects
 * hashing alike, and toString prints them all by reflection.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Admin {

    /**
     * Boxed Boolean, so it is null until set or parsed; unboxing a null into a plain boolean
     * throws NullPointerException, and the same holds for the other Boolean and Integer fields.
     */
    @Expose
    private Boolean canStartNewSeason;
    /**
     * The three lists start as empty ArrayLists, so a new instance returns empty lists rather than
     * null until a setter replaces them.
     */
    @Expose
    private List<Manager> managers = new ArrayList<Manager>();
    @Expose
    private List<TeamNameApplication> teamNameApplications = new ArrayList<TeamNameApplication>();
    @Expose
    private List<DirectOffer> directOffers = new ArrayList<DirectOffer>();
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
     * Kept as the raw string; nothing here parses it as a date, so equals compares it as text and
     * two spellings of the same moment differ.
     */
    @Expose
    private String created;
    @Expose
    private Integer season;
    @Expose
    private Integer matchDays;
    @Expose
    private String logoUrl;
    @Expose
    private Boolean sillySeason;
    @Expose
    private Boolean isAdmin;
    @Expose
    private Boolean isPasswordProtected;

    /**
     * 
     * @return
     *     The canStartNewSeason
     */
    public Boolean getCanStartNewSeason() {
        return canStartNewSeason;
    }

    /**
     * 
     * @param canStartNewSeason
     *     The canStartNewSeason
     */
    public void setCanStartNewSeason(Boolean canStartNewSeason) {
        this.canStartNewSeason = canStartNewSeason;
    }

    /**
     * 
     * @return
     *     The managers
     */
    public List<Manager> getManagers() {
        // Returns the live list, not a copy: adding to it changes this object and so its hashCode
        // and equals result.
        return managers;
    }

    /**
     * 
     * @param managers
     *     The managers
     */
    public void setManagers(List<Manager> managers) {
        // Stores the reference as given, null included; later changes the caller makes to that
        // list show up here too.
        this.managers = managers;
    }

    /**
     * 
     * @return
     *     The teamNameApplications
     */
    public List<TeamNameApplication> getTeamNameApplications() {
        return teamNameApplications;
    }

    /**
     * 
     * @param teamNameApplications
     *     The teamNameApplications
     */
    public void setTeamNameApplications(List<TeamNameApplication> teamNameApplications) {
        this.teamNameApplications = teamNameApplications;
    }

    /**
     * 
     * @return
     *     The directOffers
     */
    public List<DirectOffer> getDirectOffers() {
        return directOffers;
    }

    /**
     * 
     * @param directOffers
     *     The directOffers
     */
    public void setDirectOffers(List<DirectOffer> directOffers) {
        this.directOffers = directOffers;
    }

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
     *     The IsAdmin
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
     *     The IsPasswordProtected
     */
    public void setIsPasswordProtected(Boolean isPasswordProtected) {
        this.isPasswordProtected = isPasswordProtected;
    }

    @Override
    public String toString() {
        // Reflection prints the class name, identity hash and every instance field as name=value
        // inside brackets; nested lists and objects print through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts at HashCodeBuilder's seed 17 and, for each field in turn, multiplies by 37 and
        // adds that field's hashCode, adding nothing for null; int overflow simply wraps. Lists
        // hash by their elements, so changing a list's contents after using this object as a
        // HashSet entry or HashMap key stops lookups from finding it.
        return new HashCodeBuilder().append(canStartNewSeason).append(managers).append(teamNameApplications).append(directOffers).append(leagueId).append(name).append(leagueInfo).append(owner).append(rankValue).append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).append(created).append(season).append(matchDays).append(logoUrl).append(sillySeason).append(isAdmin).append(isPasswordProtected).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once without comparing any fields.
        if (other == this) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false; an instance of a subclass passes
        // this check.
        if ((other instanceof Admin) == false) {
            return false;
        }
        Admin rhs = ((Admin) other);
        // EqualsBuilder treats two nulls as equal, a null against a non-null as unequal, and
        // otherwise calls equals on the left value; after the first mismatch it skips the
        // remaining fields. Lists match only with equal elements in the same order, and a null
        // Boolean is not equal to FALSE.
        return new EqualsBuilder().append(canStartNewSeason, rhs.canStartNewSeason).append(managers, rhs.managers).append(teamNameApplications, rhs.teamNameApplications).append(directOffers, rhs.directOffers).append(leagueId, rhs.leagueId).append(name, rhs.name).append(leagueInfo, rhs.leagueInfo).append(owner, rhs.owner).append(rankValue, rhs.rankValue).append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(numberOfActiveTeams, rhs.numberOfActiveTeams).append(created, rhs.created).append(season, rhs.season).append(matchDays, rhs.matchDays).append(logoUrl, rhs.logoUrl).append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin).append(isPasswordProtected, rhs.isPasswordProtected).isEquals();
    }

}
