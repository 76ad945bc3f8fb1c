/*
 * Holds one league's data: its teams, id, name, description text, owner, rank figures, team
 * counts, season details, logo, several flags and its divisions. Every field is marked @Expose for
 * Gson and has a plain getter and setter with no checks or conversions. equals compares all twenty
 * fields and hashCode appends the same twenty in the same order, so the two stay consistent. The
 * team list compares element by element through List equality.
 */
package com.mivitia.models.chooseteamlist;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Divisions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ChooseTeamInLeagueInfo {

    /**
     * Elements are com.mivitia.models.teamlist.Team, not the change package's Team. The list
     * starts empty, so getTeams returns an empty list rather than null until setTeams swaps in
     * another reference.
     */
    @Expose
    private List<com.mivitia.models.teamlist.Team> teams = new ArrayList<com.mivitia.models.teamlist.Team>();
    /**
     * The Boolean fields here (newTeam, sillySeason, isAdmin, isPasswordProtected) are wrappers,
     * so each can be null when unset. Unboxing a null one into a boolean throws
     * NullPointerException.
     */
    @Expose
    private Boolean newTeam;
    @Expose
    private Integer leagueId;
    @Expose
    private String name;
    @Expose
    private String leagueInfo;
    @Expose
    private String owner;
    /**
     * rankValue and rankNr are separate Integer fields; the class derives neither one from the
     * other or from the team list.
     */
    @Expose
    private Integer rankValue;
    @Expose
    private Integer rankNr;
    /**
     * totalNumberOfTeams and numberOfActiveTeams are stored counts, not computed from teams, so
     * they can differ from teams.size().
     */
    @Expose
    private Integer totalNumberOfTeams;
    @Expose
    private Integer numberOfActiveTeams;
    /**
     * created, seasonStart and seasonEnd are kept as raw strings. Nothing here parses them, so
     * comparing or ordering them as dates needs parsing by the caller.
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
    /**
     * The accessor names keep the field's is prefix, giving getIsAdmin and setIsAdmin rather than
     * isAdmin; the same holds for isPasswordProtected.
     */
    @Expose
    private Boolean isAdmin;
    @Expose
    private Boolean isPasswordProtected;
    /**
     * Divisions comes from the league package, and its own equals decides whether two instances of
     * this class match on this field.
     */
    @Expose
    private Divisions divisions;

    public List<com.mivitia.models.teamlist.Team> getTeams() {
        return teams;
    }

    public void setTeams(List<com.mivitia.models.teamlist.Team> teams) {
        this.teams = teams;
    }

    public Boolean getNewTeam() {
        return newTeam;
    }

    public void setNewTeam(Boolean newTeam) {
        this.newTeam = newTeam;
    }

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

    public Boolean getIsPasswordProtected() {
        return isPasswordProtected;
    }

    public void setIsPasswordProtected(Boolean isPasswordProtected) {
        this.isPasswordProtected = isPasswordProtected;
    }

    public Divisions getDivisions() {
        return divisions;
    }

    public void setDivisions(Divisions divisions) {
        this.divisions = divisions;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // When a field is added, put it in both this chain and the equals chain. Hashing a field
        // that equals does not compare would let equal objects hash differently.
        return new HashCodeBuilder().append(teams).append(newTeam).append(leagueId).append(name).append(leagueInfo).append(owner).append(rankValue).append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).append(created).append(season).append(seasonStart).append(seasonEnd).append(matchDays).append(logoUrl).append(sillySeason).append(isAdmin).append(isPasswordProtected).append(divisions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null fails the instanceof test, so equals(null) is false.
        if ((other instanceof ChooseTeamInLeagueInfo) == false) {
            return false;
        }
        ChooseTeamInLeagueInfo rhs = ((ChooseTeamInLeagueInfo) other);
        return new EqualsBuilder().append(teams, rhs.teams).append(newTeam, rhs.newTeam).append(leagueId, rhs.leagueId).append(name, rhs.name).append(leagueInfo, rhs.leagueInfo).append(owner, rhs.owner).append(rankValue, rhs.rankValue).append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(numberOfActiveTeams, rhs.numberOfActiveTeams).append(created, rhs.created).append(season, rhs.season).append(seasonStart, rhs.seasonStart).append(seasonEnd, rhs.seasonEnd).append(matchDays, rhs.matchDays).append(logoUrl, rhs.logoUrl).append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin).append(isPasswordProtected, rhs.isPasswordProtected).append(divisions, rhs.divisions).isEquals();
    }

}
