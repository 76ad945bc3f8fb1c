package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Divisions;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a league. Every field is boxed or a String, so missing JSON keys read as null.
 * Dates such as created, seasonStart and seasonEnd are kept as the raw strings received.
 */
public class League {

	@Expose private Integer leagueId;
	@Expose private String name;
	@Expose private String leagueInfo;
	@Expose private String owner;
	@Expose private Integer rankValue;
	@Expose private Integer rankNr;
	@Expose private Integer totalNumberOfTeams;
	@Expose private Integer numberOfActiveTeams;
	@Expose private String created;
	@Expose private Integer season;
	@Expose private String seasonStart;
	@Expose private String seasonEnd;
	@Expose private Integer matchDays;
	@Expose private String logoUrl;
	@Expose private Boolean sillySeason;
	/**
	 * Gson binds to this field, not to getIsAdmin, so accessor names do not affect the JSON key.
	 */
	@Expose private Boolean isAdmin;
	@Expose private Boolean isPasswordProtected;
	@Expose private Integer xcoins;
	/**
	 * Nested object. equals and hashCode below call its own equals and hashCode, so League
	 * equality depends on how Divisions defines them.
	 */
	@Expose private Divisions divisions;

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
	 *     The xcoins
	 */
	public Integer getXcoins() {
		return xcoins;
	}

	/**
	 * 
	 * @param xcoins
	 *     The xcoins
	 */
	public void setXcoins(Integer xcoins) {
		this.xcoins = xcoins;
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
		// reflectionToString walks every field, including divisions, so the output grows with the
		// nested data.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// This covers all nineteen fields, matching equals. Every setter changes the hash, so a
		// League should not be modified while it is a key in a HashMap or HashSet.
		return new HashCodeBuilder().append(leagueId).append(name).append(leagueInfo).append(owner).append(
				rankValue).append(rankNr).append(totalNumberOfTeams).append(numberOfActiveTeams).append(
				created).append(season).append(seasonStart).append(seasonEnd).append(matchDays).append(
				logoUrl).append(sillySeason).append(isAdmin).append(isPasswordProtected).append(
				xcoins).append(divisions).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// A subclass instance also passes this check.
		if ((other instanceof League) == false) {
			return false;
		}
		League rhs = ((League) other);
		// EqualsBuilder treats two nulls as equal, so two leagues with the same fields unset
		// compare equal.
		return new EqualsBuilder().append(leagueId, rhs.leagueId).append(name, rhs.name).append(
				leagueInfo, rhs.leagueInfo).append(owner, rhs.owner).append(rankValue, rhs.rankValue)
				.append(rankNr, rhs.rankNr).append(totalNumberOfTeams, rhs.totalNumberOfTeams).append(
						numberOfActiveTeams, rhs.numberOfActiveTeams).append(created, rhs.created)
				.append(season, rhs.season).append(seasonStart, rhs.seasonStart).append(
						seasonEnd, rhs.seasonEnd).append(matchDays, rhs.matchDays).append(logoUrl,
						rhs.logoUrl).append(sillySeason, rhs.sillySeason).append(isAdmin, rhs.isAdmin)
				.append(isPasswordProtected, rhs.isPasswordProtected).append(xcoins, rhs.xcoins)
				.append(divisions, rhs.divisions).isEquals();
	}

}
