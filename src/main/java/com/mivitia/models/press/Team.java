/*
 * Carries one team's profile as mutable data, nesting a Division and a Manager object so a single
 * Gson read or write covers the whole tree. Every value is a nullable wrapper, String, nested
 * object or list, and none is checked or converted when set. Setters store values as given, and
 * the with methods do the same but return this instance for chaining. Equality, hashing and
 * toString run by reflection over all fields, descending into Division's own reflective equals and
 * into whatever equals Manager provides.
 */
package com.mivitia.models.press;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team {

	@Expose
	private String arena;
	/**
	 * Kept as Double so fractional ages survive, while averageForm and averageSkill are
	 * whole-number Integers.
	 */
	@Expose
	private Double averageAge;
	@Expose
	private Integer averageForm;
	@Expose
	private Integer averageSkill;
	/**
	 * Timestamps such as created and managerSince stay as raw strings, and any date parsing is
	 * left to callers.
	 */
	@Expose
	private String created;
	/**
	 * This nested Division has its own leagueId, separate from Team.leagueId; setting one never
	 * updates the other.
	 */
	@Expose
	private Division division;
	@Expose
	private Integer econ;
	@Expose
	private Integer id;
	@Expose
	private String kitAwayBaseUrl;
	@Expose
	private String kitHomeBaseUrl;
	@Expose
	private Integer leagueId;
	@Expose
	private String logoBaseUrl;
	/**
	 * Manager's own equals and hashCode feed into Team's reflective equality, so two teams compare
	 * equal only if their Manager objects do by Manager's rules.
	 */
	@Expose
	private Manager manager;
	@Expose
	private Integer managerRating;
	@Expose
	private String managerSince;
	@Expose
	private String name;
	@Expose
	private Integer squadValue;
	/**
	 * Begins empty, so a new Team returns a non-null list from getPlayerFaces until the list is
	 * replaced.
	 */
	@Expose
	private List<Object> playerFaces = new ArrayList<Object>();

	/**
	 * @return The manager
	 */
	public Manager getManager() {
		// Returns the stored Manager reference, so changes made through it also show up in this
		// Team.
		return manager;
	}

	/**
	 * @param manager
	 *            The manager
	 */
	public void setManager(Manager manager) {
		this.manager = manager;
	}

	public Team withManager(Manager manager) {
		// Changes this Team and returns it, so calls such as new Team().withId(5).withName(name)
		// build one object in a single expression.
		this.manager = manager;
		return this;
	}

	/**
	 * @return The created
	 */
	public String getCreated() {
		return created;
	}

	/**
	 * @param created
	 *            The created
	 */
	public void setCreated(String created) {
		this.created = created;
	}

	public Team withCreated(String created) {
		this.created = created;
		return this;
	}

	/**
	 * @return The managerSince
	 */
	public String getManagerSince() {
		return managerSince;
	}

	/**
	 * @param managerSince
	 *            The managerSince
	 */
	public void setManagerSince(String managerSince) {
		this.managerSince = managerSince;
	}

	public Team withManagerSince(String managerSince) {
		this.managerSince = managerSince;
		return this;
	}

	/**
	 * @return The managerRating
	 */
	public Integer getManagerRating() {
		return managerRating;
	}

	/**
	 * @param managerRating
	 *            The managerRating
	 */
	public void setManagerRating(Integer managerRating) {
		this.managerRating = managerRating;
	}

	public Team withManagerRating(Integer managerRating) {
		this.managerRating = managerRating;
		return this;
	}

	/**
	 * @return The averageForm
	 */
	public Integer getAverageForm() {
		return averageForm;
	}

	/**
	 * @param averageForm
	 *            The averageForm
	 */
	public void setAverageForm(Integer averageForm) {
		this.averageForm = averageForm;
	}

	public Team withAverageForm(Integer averageForm) {
		this.averageForm = averageForm;
		return this;
	}

	/**
	 * @return The averageSkill
	 */
	public Integer getAverageSkill() {
		return averageSkill;
	}

	/**
	 * @param averageSkill
	 *            The averageSkill
	 */
	public void setAverageSkill(Integer averageSkill) {
		this.averageSkill = averageSkill;
	}

	public Team withAverageSkill(Integer averageSkill) {
		this.averageSkill = averageSkill;
		return this;
	}

	/**
	 * @return The averageAge
	 */
	public Double getAverageAge() {
		return averageAge;
	}

	/**
	 * @param averageAge
	 *            The averageAge
	 */
	public void setAverageAge(Double averageAge) {
		this.averageAge = averageAge;
	}

	public Team withAverageAge(Double averageAge) {
		this.averageAge = averageAge;
		return this;
	}

	/**
	 * @return The squadValue
	 */
	public Integer getSquadValue() {
		return squadValue;
	}

	/**
	 * @param squadValue
	 *            The squadValue
	 */
	public void setSquadValue(Integer squadValue) {
		this.squadValue = squadValue;
	}

	public Team withSquadValue(Integer squadValue) {
		this.squadValue = squadValue;
		return this;
	}

	/**
	 * @return The econ
	 */
	public Integer getEcon() {
		return econ;
	}

	/**
	 * @param econ
	 *            The econ
	 */
	public void setEcon(Integer econ) {
		this.econ = econ;
	}

	public Team withEcon(Integer econ) {
		this.econ = econ;
		return this;
	}

	/**
	 * @return The arena
	 */
	public String getArena() {
		return arena;
	}

	/**
	 * @param arena
	 *            The arena
	 */
	public void setArena(String arena) {
		this.arena = arena;
	}

	public Team withArena(String arena) {
		this.arena = arena;
		return this;
	}

	/**
	 * @return The playerFaces
	 */
	public List<Object> getPlayerFaces() {
		// Hands out the live list; adding or removing entries alters this Team's equality and hash
		// code.
		return playerFaces;
	}

	/**
	 * @param playerFaces
	 *            The playerFaces
	 */
	public void setPlayerFaces(List<Object> playerFaces) {
		// Keeps the caller's list reference without copying it, so later edits by the caller also
		// change this Team.
		this.playerFaces = playerFaces;
	}

	public Team withPlayerFaces(List<Object> playerFaces) {
		this.playerFaces = playerFaces;
		return this;
	}

	/**
	 * @return The division
	 */
	public Division getDivision() {
		// Is null whenever no division was set or read.
		return division;
	}

	/**
	 * @param division
	 *            The division
	 */
	public void setDivision(Division division) {
		this.division = division;
	}

	public Team withDivision(Division division) {
		this.division = division;
		return this;
	}

	/**
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id
	 *            The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	public Team withId(Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public Team withName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * @return The leagueId
	 */
	public Integer getLeagueId() {
		return leagueId;
	}

	/**
	 * @param leagueId
	 *            The leagueId
	 */
	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public Team withLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
		return this;
	}

	/**
	 * @return The logoBaseUrl
	 */
	public String getLogoBaseUrl() {
		return logoBaseUrl;
	}

	/**
	 * @param logoBaseUrl
	 *            The logoBaseUrl
	 */
	public void setLogoBaseUrl(String logoBaseUrl) {
		this.logoBaseUrl = logoBaseUrl;
	}

	public Team withLogoBaseUrl(String logoBaseUrl) {
		this.logoBaseUrl = logoBaseUrl;
		return this;
	}

	/**
	 * @return The kitHomeBaseUrl
	 */
	public String getKitHomeBaseUrl() {
		return kitHomeBaseUrl;
	}

	/**
	 * @param kitHomeBaseUrl
	 *            The kitHomeBaseUrl
	 */
	public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
		this.kitHomeBaseUrl = kitHomeBaseUrl;
	}

	public Team withKitHomeBaseUrl(String kitHomeBaseUrl) {
		this.kitHomeBaseUrl = kitHomeBaseUrl;
		return this;
	}

	/**
	 * @return The kitAwayBaseUrl
	 */
	public String getKitAwayBaseUrl() {
		return kitAwayBaseUrl;
	}

	/**
	 * @param kitAwayBaseUrl
	 *            The kitAwayBaseUrl
	 */
	public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
		this.kitAwayBaseUrl = kitAwayBaseUrl;
	}

	public Team withKitAwayBaseUrl(String kitAwayBaseUrl) {
		this.kitAwayBaseUrl = kitAwayBaseUrl;
		return this;
	}

	/**
	 * Reflective output walks every field, including the nested Division, whose toString is also
	 * reflective, so the text grows with the object tree.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	/**
	 * Stays consistent with equals because both cover the same full field set; a Team changed
	 * while held in a hash-based collection is no longer found there.
	 */
	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	/**
	 * Returns false for null or an unrelated type, and otherwise compares field by field, so two
	 * Teams with equal ids but any differing statistic are unequal.
	 */
	@Override
	public boolean equals(Object other) {
		return EqualsBuilder.reflectionEquals(this, other);
	}
}
