/*
 * Holds the team of the round, a ManagerOfTheRound and a list of Player objects decoded by Gson.
 * The player list starts empty and the getter returns it directly, so callers that add or remove
 * players change this object. Equality compares both fields by reflection.
 */
package com.mivitia.models.xpertelevent;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the team of the round: its players and the manager of the round.
 */
public class MiviTia {

	@Expose
	private ManagerOfTheRound managerOfTheRound;
	/**
	 * A reply without players keeps this empty list; setPlayers may still store null.
	 */
	@Expose
	private List<Player> players = new ArrayList<Player>();

	public ManagerOfTheRound getManagerOfTheRound() {
		return managerOfTheRound;
	}

	public void setManagerOfTheRound(ManagerOfTheRound managerOfTheRound) {
		this.managerOfTheRound = managerOfTheRound;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public void setPlayers(List<Player> players) {
		this.players = players;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * The player lists compare element by element in order, through Player's own equals.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
