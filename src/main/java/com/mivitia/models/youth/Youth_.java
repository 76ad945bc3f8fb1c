/*
 * Pairs a youth player, reusing the Player model from the xpertelevent package, with a deadline
 * kept as raw text; Gson fills both. Equality passes the player to Player's own equals and
 * compares the deadline strings.
 */
package com.mivitia.models.youth;

import com.google.gson.annotations.Expose;
import com.mivitia.models.xpertelevent.Player;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one youth player on offer until the deadline.
 */
public class Youth_ {

	/**
	 * Not parsed here; callers must read the text themselves.
	 */
	@Expose
	private String deadline;
	/**
	 * Null when the reply has no player object.
	 */
	@Expose
	private Player player;

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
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
		return EqualsBuilder.reflectionEquals(this, other);
	}

}
