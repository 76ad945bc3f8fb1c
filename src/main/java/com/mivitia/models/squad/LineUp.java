/*
 * Holds the squad answer in one object: the player list, the available positions, the next game,
 * the team, a training cost and tutorial entries. When the same object is sent back on save, every
 * non-null field set on it at that time is serialized with it, not only the player list.
 */
package com.mivitia.models.squad;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;
import com.mivitia.models.tacticsReport.Game;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the squad lineup: players, positions, the next game, the team, the training cost and
 * the tutorial videos. It is also posted back when the lineup is saved.
 */
public class LineUp {

	/**
	 * The element type is PlayerList, and Gson fills the list in the JSON array's order.
	 */
	@Expose
	private List<PlayerList> playerList = new ArrayList<PlayerList>();
	@Expose
	private List<Position> positions = new ArrayList<Position>();
	/**
	 * Game comes from the tacticsReport package and Team from bet, so their fields follow those
	 * packages' models.
	 */
	@Expose
	private Game game;
	@Expose
	private Team team;
	/**
	 * Null when the key is absent, and unboxing it to int then throws.
	 */
	@Expose
	private Integer trainingCost;
	/**
	 * Starts empty, so a lineup without tutorial entries still returns a list.
	 */
	@Expose
	private List<TutorialEntrie> tutorialEntries = new ArrayList<TutorialEntrie>();

	public List<PlayerList> getPlayerList() {
		return playerList;
	}

	public void setPlayerList(List<PlayerList> playerList) {
		this.playerList = playerList;
	}

	public List<Position> getPositions() {
		return positions;
	}

	public void setPositions(List<Position> positions) {
		this.positions = positions;
	}

	public Game getGame() {
		return game;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public Integer getTrainingCost() {
		return trainingCost;
	}

	public void setTrainingCost(Integer trainingCost) {
		this.trainingCost = trainingCost;
	}

	public List<TutorialEntrie> getTutorialEntries() {
		return tutorialEntries;
	}

	public void setTutorialEntries(List<TutorialEntrie> tutorialEntries) {
		this.tutorialEntries = tutorialEntries;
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
		// Compares every list element and nested object, so two lineups match only if all players,
		// positions, game and team agree.
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
