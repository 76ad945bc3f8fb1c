/*
 * Holds one game of a bet round as Gson fills it: identifiers, the two teams, their score objects,
 * the bet totals and the user's own bet. Every field feeds equals, hashCode and toString, so two
 * games match only when all their nested objects also compare equal.
 */
package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one game of a bet round, with the user's bet (1 home, 2 draw, 3 away).
 */
public class Game {

	@Expose
	private Integer gameId;
	/**
	 * Gson matches this field by its exact Java name, so the JSON key must read divisonName.
	 * Renaming the field stops it from being filled.
	 */
	@Expose
	private String divisonName;
	@Expose
	private Team homeTeam;
	@Expose
	private Team awayTeam;
	@Expose
	private HomeTeamScore homeTeamScore;
	@Expose
	private AwayTeamScore awayTeamScore;
	@Expose
	private TotalBets totalBets;
	/**
	 * Null when the JSON carries no value for it. Unboxing getYourBet into an int then throws
	 * NullPointerException.
	 */
	@Expose
	private Integer yourBet;

	public Integer getGameId() {
		return gameId;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	public String getDivisonName() {
		return divisonName;
	}

	public void setDivisonName(String divisonName) {
		this.divisonName = divisonName;
	}

	public Team getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	public Team getAwayTeam() {
		return awayTeam;
	}

	public void setAwayTeam(Team awayTeam) {
		this.awayTeam = awayTeam;
	}

	public HomeTeamScore getHomeTeamScore() {
		return homeTeamScore;
	}

	public void setHomeTeamScore(HomeTeamScore homeTeamScore) {
		this.homeTeamScore = homeTeamScore;
	}

	public AwayTeamScore getAwayTeamScore() {
		return awayTeamScore;
	}

	public void setAwayTeamScore(AwayTeamScore awayTeamScore) {
		this.awayTeamScore = awayTeamScore;
	}

	public TotalBets getTotalBets() {
		return totalBets;
	}

	public void setTotalBets(TotalBets totalBets) {
		this.totalBets = totalBets;
	}

	public Integer getYourBet() {
		return yourBet;
	}

	public void setYourBet(Integer yourBet) {
		this.yourBet = yourBet;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(gameId).append(divisonName).append(homeTeam).append(awayTeam).append(homeTeamScore).append(awayTeamScore).append(totalBets).append(yourBet).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Game) == false) {
			return false;
		}
		Game rhs = ((Game) other);
		// Compares fields in declaration order and stops at the first mismatch. Nested Team and
		// score objects are compared through their own equals.
		return new EqualsBuilder().append(gameId, rhs.gameId).append(divisonName, rhs.divisonName).append(homeTeam, rhs.homeTeam).append(awayTeam, rhs.awayTeam).append(homeTeamScore, rhs.homeTeamScore).append(awayTeamScore, rhs.awayTeamScore).append(totalBets, rhs.totalBets).append(yourBet, rhs.yourBet).isEquals();
	}

}
