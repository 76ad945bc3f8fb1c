/*
 * Holds one bet round as Gson parses it: the scalar round data as nullable wrappers, plus a games
 * list and a winners list that each start as an empty ArrayList. Getters and setters hand out and
 * store references directly. equals, hashCode and toString cover every field, and the two lists
 * are compared element by element in order.
 */
package com.mivitia.models.bet;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a bet round (betRound / lastBetRound JSON): its games, pot and winners.
 */
public class BetRound {

	@Expose
	private Integer round;
	@Expose
	private Integer betCount;
	@Expose
	private String betStop;
	@Expose
	private Boolean betable;
	@Expose
	private Boolean roundPlayed;
	@Expose
	private Integer pot;
	@Expose
	private Integer maxBet;
	@Expose
	private Integer maxWin;
	/**
	 * Gson runs the implicit no-arg constructor, so a response without this key keeps this empty
	 * list. setGames can still store null.
	 */
	@Expose
	private List<Game> games = new ArrayList<Game>();
	@Expose
	private List<BetWinner> winners = new ArrayList<BetWinner>();

	public Integer getRound() {
		return round;
	}

	public void setRound(Integer round) {
		this.round = round;
	}

	public Integer getBetCount() {
		return betCount;
	}

	public void setBetCount(Integer betCount) {
		this.betCount = betCount;
	}

	public String getBetStop() {
		return betStop;
	}

	public void setBetStop(String betStop) {
		this.betStop = betStop;
	}

	public Boolean getBetable() {
		return betable;
	}

	public void setBetable(Boolean betable) {
		this.betable = betable;
	}

	public Boolean getRoundPlayed() {
		return roundPlayed;
	}

	public void setRoundPlayed(Boolean roundPlayed) {
		this.roundPlayed = roundPlayed;
	}

	/**
	 * Wrapper fields stay null when the JSON gives no value. Unboxing getPot or getBetable into a
	 * primitive then throws NullPointerException.
	 */
	public Integer getPot() {
		return pot;
	}

	public void setPot(Integer pot) {
		this.pot = pot;
	}

	public Integer getMaxBet() {
		return maxBet;
	}

	public void setMaxBet(Integer maxBet) {
		this.maxBet = maxBet;
	}

	public Integer getMaxWin() {
		return maxWin;
	}

	public void setMaxWin(Integer maxWin) {
		this.maxWin = maxWin;
	}

	/**
	 * Returns the live list, so edits made through it change this round's equals and hashCode.
	 */
	public List<Game> getGames() {
		return games;
	}

	public void setGames(List<Game> games) {
		this.games = games;
	}

	public List<BetWinner> getWinners() {
		return winners;
	}

	public void setWinners(List<BetWinner> winners) {
		this.winners = winners;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(round).append(betCount).append(betStop).append(betable).append(roundPlayed).append(pot).append(maxBet).append(maxWin).append(games).append(winners).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof BetRound) == false) {
			return false;
		}
		BetRound rhs = ((BetRound) other);
		return new EqualsBuilder().append(round, rhs.round).append(betCount, rhs.betCount).append(betStop, rhs.betStop).append(betable, rhs.betable).append(roundPlayed, rhs.roundPlayed).append(pot, rhs.pot).append(maxBet, rhs.maxBet).append(maxWin, rhs.maxWin).append(games, rhs.games).append(winners, rhs.winners).isEquals();
	}

}
