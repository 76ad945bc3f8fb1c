/*
 * Carries a league's season settings and descriptive values as one Gson-mapped object: integer
 * settings, two lists, several raw text values, flags and a nested Divisions object. Every field
 * is a wrapper or reference type, so a key missing from the JSON leaves null, except the two
 * lists, which start empty. Values change through setters or with* methods that mutate and return
 * the same instance for chaining. hashCode and equals each name all 29 fields explicitly, so a new
 * field has to be appended to both chains to take part in comparisons.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class StartSeason {

    @Expose
    private String topDivisionName;
    /**
     * Integer fields such as this one are null, not 0, when the JSON omits them; a 0 in the JSON
     * is stored as 0, so absent and zero stay distinguishable.
     */
    @Expose
    private Integer numberOfDivisions;
    /**
     * The key read for this field is breakSystemDivison, letter for letter, so changing the
     * spelling of the field also changes which JSON key is read.
     */
    @Expose
    private Integer breakSystemDivison;
    @Expose
    private Integer system;
    @Expose
    private Integer gamesPerWeek;
    /**
     * Starts as an empty list, so when the JSON has no gamesPerWeekEntries key the getter returns
     * an empty list instead of null; Gson builds the object through the default constructor, which
     * runs this initializer.
     */
    @Expose
    private List<Integer> gamesPerWeekEntries = new ArrayList<Integer>();
    @Expose
    private Integer regulationCount;
    /**
     * This and the other Boolean fields can be true, false or null; writing if (getHalfLastDiv())
     * throws NullPointerException when the key was absent, so compare with Boolean.TRUE.equals
     * instead.
     */
    @Expose
    private Boolean halfLastDiv;
    @Expose
    private Boolean canStart;
    /**
     * Also initialised to an empty list, so a missing possibleMatchTimes key gives an empty list;
     * the strings are stored as given with no parsing.
     */
    @Expose
    private List<String> possibleMatchTimes = new ArrayList<String>();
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
     * Kept as the unparsed JSON string, like seasonStart and seasonEnd; nothing in this class
     * parses or validates it, so any conversion is up to the caller.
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
    @Expose
    private Boolean isPasswordProtected;
    @Expose
    private Integer xcoins;
    /**
     * Parsed by Gson as a nested object; equals and hashCode below delegate to the Divisions
     * class's own equals and hashCode, so equality of two StartSeason objects depends on that
     * class.
     */
    @Expose
    private Divisions divisions;

    /**
     * 
     * @return
     *     The topDivisionName
     */
    public String getTopDivisionName() {
        return topDivisionName;
    }

    /**
     * 
     * @param topDivisionName
     *     The TopDivisionName
     */
    public void setTopDivisionName(String topDivisionName) {
        this.topDivisionName = topDivisionName;
    }

    /**
     * Assigns the field and returns this same instance, not a copy, so calls chain, for example
     * new StartSeason().withName("A").withSeason(3); every with* method in the class follows this
     * pattern.
     */
    public StartSeason withTopDivisionName(String topDivisionName) {
        this.topDivisionName = topDivisionName;
        return this;
    }

    /**
     * 
     * @return
     *     The numberOfDivisions
     */
    public Integer getNumberOfDivisions() {
        // Returns null when the key was missing from the JSON, so unboxing into an int without a
        // check throws NullPointerException; the same holds for every Integer getter.
        return numberOfDivisions;
    }

    /**
     * 
     * @param numberOfDivisions
     *     The NumberOfDivisions
     */
    public void setNumberOfDivisions(Integer numberOfDivisions) {
        this.numberOfDivisions = numberOfDivisions;
    }

    public StartSeason withNumberOfDivisions(Integer numberOfDivisions) {
        this.numberOfDivisions = numberOfDivisions;
        return this;
    }

    /**
     * 
     * @return
     *     The breakSystemDivison
     */
    public Integer getBreakSystemDivison() {
        return breakSystemDivison;
    }

    /**
     * 
     * @param breakSystemDivison
     *     The BreakSystemDivison
     */
    public void setBreakSystemDivison(Integer breakSystemDivison) {
        this.breakSystemDivison = breakSystemDivison;
    }

    public StartSeason withBreakSystemDivison(Integer breakSystemDivison) {
        this.breakSystemDivison = breakSystemDivison;
        return this;
    }

    /**
     * 
     * @return
     *     The system
     */
    public Integer getSystem() {
        return system;
    }

    /**
     * 
     * @param system
     *     The System
     */
    public void setSystem(Integer system) {
        this.system = system;
    }

    public StartSeason withSystem(Integer system) {
        this.system = system;
        return this;
    }

    /**
     * 
     * @return
     *     The gamesPerWeek
     */
    public Integer getGamesPerWeek() {
        return gamesPerWeek;
    }

    /**
     * 
     * @param gamesPerWeek
     *     The GamesPerWeek
     */
    public void setGamesPerWeek(Integer gamesPerWeek) {
        this.gamesPerWeek = gamesPerWeek;
    }

    public StartSeason withGamesPerWeek(Integer gamesPerWeek) {
        this.gamesPerWeek = gamesPerWeek;
        return this;
    }

    /**
     * 
     * @return
     *     The gamesPerWeekEntries
     */
    public List<Integer> getGamesPerWeekEntries() {
        // Hands back the stored list itself, so adding to or removing from the result changes this
        // object and its hashCode.
        return gamesPerWeekEntries;
    }

    /**
     * 
     * @param gamesPerWeekEntries
     *     The GamesPerWeekEntries
     */
    public void setGamesPerWeekEntries(List<Integer> gamesPerWeekEntries) {
        // Stores the caller's list by reference, so later changes to that list show up here;
        // passing null replaces the empty default and the getter then returns null.
        this.gamesPerWeekEntries = gamesPerWeekEntries;
    }

    /**
     * Same reference semantics as setGamesPerWeekEntries; the object returned is this one.
     */
    public StartSeason withGamesPerWeekEntries(List<Integer> gamesPerWeekEntries) {
        this.gamesPerWeekEntries = gamesPerWeekEntries;
        return this;
    }

    /**
     * 
     * @return
     *     The regulationCount
     */
    public Integer getRegulationCount() {
        return regulationCount;
    }

    /**
     * 
     * @param regulationCount
     *     The RegulationCount
     */
    public void setRegulationCount(Integer regulationCount) {
        this.regulationCount = regulationCount;
    }

    public StartSeason withRegulationCount(Integer regulationCount) {
        this.regulationCount = regulationCount;
        return this;
    }

    /**
     * 
     * @return
     *     The halfLastDiv
     */
    public Boolean getHalfLastDiv() {
        return halfLastDiv;
    }

    /**
     * 
     * @param halfLastDiv
     *     The HalfLastDiv
     */
    public void setHalfLastDiv(Boolean halfLastDiv) {
        this.halfLastDiv = halfLastDiv;
    }

    public StartSeason withHalfLastDiv(Boolean halfLastDiv) {
        this.halfLastDiv = halfLastDiv;
        return this;
    }

    /**
     * 
     * @return
     *     The canStart
     */
    public Boolean getCanStart() {
        return canStart;
    }

    /**
     * 
     * @param canStart
     *     The CanStart
     */
    public void setCanStart(Boolean canStart) {
        // Null is accepted here too, and equals treats a null flag as different from false.
        this.canStart = canStart;
    }

    public StartSeason withCanStart(Boolean canStart) {
        this.canStart = canStart;
        return this;
    }

    /**
     * 
     * @return
     *     The possibleMatchTimes
     */
    public List<String> getPossibleMatchTimes() {
        // Returns the live list, so a caller that sorts or edits it alters the order that equals
        // compares.
        return possibleMatchTimes;
    }

    /**
     * 
     * @param possibleMatchTimes
     *     The PossibleMatchTimes
     */
    public void setPossibleMatchTimes(List<String> possibleMatchTimes) {
        this.possibleMatchTimes = possibleMatchTimes;
    }

    /**
     * Like setPossibleMatchTimes, keeps the given reference and returns this for chaining.
     */
    public StartSeason withPossibleMatchTimes(List<String> possibleMatchTimes) {
        this.possibleMatchTimes = possibleMatchTimes;
        return this;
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
     *     The LeagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public StartSeason withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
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
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    public StartSeason withName(String name) {
        this.name = name;
        return this;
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
     *     The LeagueInfo
     */
    public void setLeagueInfo(String leagueInfo) {
        this.leagueInfo = leagueInfo;
    }

    public StartSeason withLeagueInfo(String leagueInfo) {
        this.leagueInfo = leagueInfo;
        return this;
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
     *     The Owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public StartSeason withOwner(String owner) {
        this.owner = owner;
        return this;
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
     *     The RankValue
     */
    public void setRankValue(Integer rankValue) {
        this.rankValue = rankValue;
    }

    public StartSeason withRankValue(Integer rankValue) {
        this.rankValue = rankValue;
        return this;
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
     *     The RankNr
     */
    public void setRankNr(Integer rankNr) {
        this.rankNr = rankNr;
    }

    public StartSeason withRankNr(Integer rankNr) {
        this.rankNr = rankNr;
        return this;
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
     *     The TotalNumberOfTeams
     */
    public void setTotalNumberOfTeams(Integer totalNumberOfTeams) {
        this.totalNumberOfTeams = totalNumberOfTeams;
    }

    public StartSeason withTotalNumberOfTeams(Integer totalNumberOfTeams) {
        this.totalNumberOfTeams = totalNumberOfTeams;
        return this;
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
     *     The NumberOfActiveTeams
     */
    public void setNumberOfActiveTeams(Integer numberOfActiveTeams) {
        this.numberOfActiveTeams = numberOfActiveTeams;
    }

    public StartSeason withNumberOfActiveTeams(Integer numberOfActiveTeams) {
        this.numberOfActiveTeams = numberOfActiveTeams;
        return this;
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
     *     The Created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    public StartSeason withCreated(String created) {
        this.created = created;
        return this;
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
     *     The Season
     */
    public void setSeason(Integer season) {
        this.season = season;
    }

    public StartSeason withSeason(Integer season) {
        this.season = season;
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
     *     The SeasonStart
     */
    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public StartSeason withSeasonStart(String seasonStart) {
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
     *     The SeasonEnd
     */
    public void setSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public StartSeason withSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
        return this;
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
     *     The MatchDays
     */
    public void setMatchDays(Integer matchDays) {
        this.matchDays = matchDays;
    }

    public StartSeason withMatchDays(Integer matchDays) {
        this.matchDays = matchDays;
        return this;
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
     *     The LogoUrl
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public StartSeason withLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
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
     *     The SillySeason
     */
    public void setSillySeason(Boolean sillySeason) {
        this.sillySeason = sillySeason;
    }

    public StartSeason withSillySeason(Boolean sillySeason) {
        this.sillySeason = sillySeason;
        return this;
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

    public StartSeason withIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
        return this;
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

    public StartSeason withIsPasswordProtected(Boolean isPasswordProtected) {
        this.isPasswordProtected = isPasswordProtected;
        return this;
    }

    /**
     * 
     * @return
     *     The xcoins
     */
    public Integer getXcoins() {
        return xcoins;
    }

    /**
     * 
     * @param xcoins
     *     The Xcoins
     */
    public void setXcoins(Integer xcoins) {
        this.xcoins = xcoins;
    }

    /**
     * A null argument is stored as is and then reads back as null from getXcoins.
     */
    public StartSeason withXcoins(Integer xcoins) {
        this.xcoins = xcoins;
        return this;
    }

    /**
     * 
     * @return
     *     The divisions
     */
    public Divisions getDivisions() {
        // Null when the JSON had no divisions object; callers must check before reading nested
        // data.
        return divisions;
    }

    /**
     * 
     * @param divisions
     *     The Divisions
     */
    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    /**
     * Same chaining contract as the other with* methods: the instance is changed in place and
     * returned.
     */
    public StartSeason withDivisions(Divisions divisions) {
        this.divisions = divisions;
        return this;
    }

    @Override
    public String toString() {
        // Uses reflection to print the class name and each field's value; divisions is printed
        // through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Folds the 29 fields in a fixed order, starting at 17 and multiplying by 37 before adding
        // each field's hash, with 0 for null. For example, if topDivisionName hashed to 1 and
        // numberOfDivisions to 2, the total after those two is (17*37+1)*37+2 = 23312, and each
        // later field multiplies again, wrapping on int overflow. A field added to the class must
        // be appended here too, matching equals.
        return new HashCodeBuilder().append(topDivisionName).append(numberOfDivisions).append(breakSystemDivison).append(system).append(gamesPerWeek).append(gamesPerWeekEntries).append(regulationCount).append(halfLastDiv).append(canStart).append(possibleMatchTimes).append(leagueId).append(name).append(leagueInfo).append(owner).append(rankValue).append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).append(created).append(season).append(seasonStart).append(seasonEnd).append(matchDays).append(logoUrl).append(sillySeason).append(isAdmin).append(isPasswordProtected).append(xcoins).append(divisions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an object always equals itself without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; subclass instances
        // pass this check.
        if ((other instanceof StartSeason) == false) {
            return false;
        }
        StartSeason rhs = ((StartSeason) other);
        // EqualsBuilder compares each pair with equals, treats two nulls as equal and one null as
        // unequal, and stops once a pair differs. The two lists compare element by element in
        // order, so entries [1, 2] and [2, 1] make two otherwise identical objects unequal. The
        // field list must match the one in hashCode.
        return new EqualsBuilder().append(topDivisionName, rhs.topDivisionName).append(numberOfDivisions, rhs.numberOfDivisions).append(breakSystemDivison, rhs.breakSystemDivison).append(system, rhs.system).append(gamesPerWeek, rhs.gamesPerWeek).append(gamesPerWeekEntries, rhs.gamesPerWeekEntries).append(regulationCount, rhs.regulationCount).append(halfLastDiv, rhs.halfLastDiv).append(canStart, rhs.canStart).append(possibleMatchTimes, rhs.possibleMatchTimes).append(leagueId, rhs.leagueId).append(name, rhs.name).append(leagueInfo, rhs.leagueInfo).append(owner, rhs.owner).append(rankValue, rhs.rankValue).append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(numberOfActiveTeams, rhs.numberOfActiveTeams).append(created, rhs.created).append(season, rhs.season).append(seasonStart, rhs.seasonStart).append(seasonEnd, rhs.seasonEnd).append(matchDays, rhs.matchDays).append(logoUrl, rhs.logoUrl).append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin).append(isPasswordProtected, rhs.isPasswordProtected).append(xcoins, rhs.xcoins).append(divisions, rhs.divisions).isEquals();
    }

}
