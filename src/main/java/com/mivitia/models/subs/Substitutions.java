/*
 * Collects a game id, two Boolean switches, a LineUp and an ordered list of Sub entries. Because
 * Gson maps each @Expose field by its name, renaming a field changes the JSON key it reads and
 * writes. Equality compares every field, with the subs list compared in order.
 */
package com.mivitia.models.subs;

import com.google.gson.annotations.Expose;
import com.mivitia.models.squad.LineUp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the game's substitutions with the squad lineup. It is posted back when saved.
 */
public class Substitutions {

	@Expose
	private Integer gameId;
	@Expose
	private Boolean automaticSubs;
	@Expose
	private Boolean subSlighltyInjured;
	@Expose
	private LineUp squad;
	/**
	 * Starts empty so a reply without subs keeps an empty list, and getSubs returns this same
	 * list, so changes by a caller alter this object.
	 */
	@Expose
	private List<Sub> subs = new ArrayList<Sub>();

	public Integer getGameId() {
		return gameId;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	/**
	 * Gson maps fields directly, so the is prefix on this getter has no effect on the JSON; it
	 * returns a boxed Boolean that is null when unset, and unboxing that throws.
	 */
	public Boolean isAutomaticSubs() {
		return automaticSubs;
	}

	public void setAutomaticSubs(Boolean automaticSubs) {
		this.automaticSubs = automaticSubs;
	}

	public Boolean isSubSlighltyInjured() {
		return subSlighltyInjured;
	}

	public void setSubSlighltyInjured(Boolean subSlighltyInjured) {
		this.subSlighltyInjured = subSlighltyInjured;
	}

	public LineUp getSquad() {
		return squad;
	}

	public void setSquad(LineUp squad) {
		this.squad = squad;
	}

	public List<Sub> getSubs() {
		return subs;
	}

	public void setSubs(List<Sub> subs) {
		this.subs = subs;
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
