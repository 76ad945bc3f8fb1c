/*
 * Holds one division record as plain mutable data, where every field is a nullable wrapper, String
 * or list, so an absent value reads back as null rather than zero. Fields marked @Expose are still
 * read and written by a Gson instance built to drop unexposed fields. Values are set one at a time
 * through setters or chained through the with methods. Equality, hashing and text output are all
 * derived from the full field set by reflection.
 */
package com.mivitia.models.press;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Division {

	@Expose
	private Integer divisionCount;
	@Expose
	private Integer divisionId;
	@Expose
	private String divisionName;
	@Expose
	private Integer divsionLevel;
	@Expose
	private Integer leagueId;
	@Expose
	private String leagueName;
	/**
	 * Season bounds are kept as raw strings; nothing here parses them or checks that seasonStart
	 * comes before seasonEnd.
	 */
	@Expose
	private String seasonEnd;
	@Expose
	private String seasonStart;
	@Expose
	private Integer teamCount;
	/**
	 * Starts as an empty list, so a new Division returns a non-null list from getTeamIds until
	 * setTeamIds or withTeamIds replaces it, possibly with null.
	 */
	@Expose
	private List<Object> teamIds = new ArrayList<Object>();

	public Integer getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	/**
	 * Mutates this instance and returns it rather than a copy, so new
	 * Division().withLeagueId(3).withTeamCount(12) builds a single object.
	 */
	public Division withLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
		return this;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public Division withLeagueName(String leagueName) {
		this.leagueName = leagueName;
		return this;
	}

	public Integer getDivsionLevel() {
		return divsionLevel;
	}

	public void setDivsionLevel(Integer divsionLevel) {
		this.divsionLevel = divsionLevel;
	}

	public Division withDivsionLevel(Integer divsionLevel) {
		this.divsionLevel = divsionLevel;
		return this;
	}

	public Integer getTeamCount() {
		return teamCount;
	}

	public void setTeamCount(Integer teamCount) {
		this.teamCount = teamCount;
	}

	public Division withTeamCount(Integer teamCount) {
		this.teamCount = teamCount;
		return this;
	}

	public Integer getDivisionCount() {
		return divisionCount;
	}

	public void setDivisionCount(Integer divisionCount) {
		this.divisionCount = divisionCount;
	}

	public Division withDivisionCount(Integer divisionCount) {
		this.divisionCount = divisionCount;
		return this;
	}

	public String getSeasonStart() {
		return seasonStart;
	}

	public void setSeasonStart(String seasonStart) {
		this.seasonStart = seasonStart;
	}

	public Division withSeasonStart(String seasonStart) {
		this.seasonStart = seasonStart;
		return this;
	}

	public String getSeasonEnd() {
		return seasonEnd;
	}

	public void setSeasonEnd(String seasonEnd) {
		this.seasonEnd = seasonEnd;
	}

	public Division withSeasonEnd(String seasonEnd) {
		this.seasonEnd = seasonEnd;
		return this;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this Division, its equality and its
	 * hash code.
	 */
	public List<Object> getTeamIds() {
		return teamIds;
	}

	public void setTeamIds(List<Object> teamIds) {
		this.teamIds = teamIds;
	}

	public Division withTeamIds(List<Object> teamIds) {
		this.teamIds = teamIds;
		return this;
	}

	public String getDivisionName() {
		return divisionName;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
	}

	public Division withDivisionName(String divisionName) {
		this.divisionName = divisionName;
		return this;
	}

	public Integer getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(Integer divisionId) {
		this.divisionId = divisionId;
	}

	public Division withDivisionId(Integer divisionId) {
		this.divisionId = divisionId;
		return this;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * The hash depends on every field, so a Division used as a HashMap key or HashSet element must
	 * not be changed while stored there, or lookups stop finding it.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
