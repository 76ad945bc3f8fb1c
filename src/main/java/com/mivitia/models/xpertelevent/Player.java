/*
 * Holds one player's record as plain mutable state that Gson maps to and from JSON. Every field
 * carries @Expose, so a Gson instance set to skip unannotated fields still reads and writes all of
 * them. Each property has a getter, a void setter and a with-variant that assigns the same field
 * and returns this, so several values can be set in one chained expression. No method checks or
 * converts anything: values pass through exactly as given. toString, hashCode and equals all work
 * by reflection over the fields, so adding a field changes all three at once.
 */
package com.mivitia.models.xpertelevent;

import com.google.gson.annotations.Expose;
import com.mivitia.models.bet.Team;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Player {

	/**
	 * Kept separate from teamId below. Setting one never updates the other, so code that relies on
	 * both must set both.
	 */
	@Expose
	private Team team;
	/**
	 * Like every Integer field here, null means no value was set. Unboxing it into an int, as in
	 * int m = getInjuryMinute(), throws NullPointerException.
	 */
	@Expose
	private Integer injuryMinute;
	@Expose
	private Integer injurySevereMinute;
	@Expose
	private Integer yellowCardMinute;
	@Expose
	private Integer redCardMinute;
	/**
	 * Starts as an empty list, so a freshly constructed Player can be iterated without a null
	 * check. The setter can still replace it with null.
	 */
	@Expose
	private List<Integer> goalMinutes = new ArrayList<Integer>();
	@Expose
	private List<Integer> assistMinutes = new ArrayList<Integer>();
	@Expose
	private Integer playerInMinute;
	@Expose
	private Integer playerOutMinute;
	@Expose
	private Integer performance;
	/**
	 * A boxed Boolean has three states: true, false, and null when unset. Using a null one
	 * directly in a condition, as in if (getOwner()), throws NullPointerException.
	 */
	@Expose
	private Boolean owner;
	@Expose
	private Integer teamId;
	/**
	 * Held as the raw string; nothing here parses or validates it. Comparisons are therefore
	 * textual, so equals treats two different spellings of the same date as different.
	 */
	@Expose
	private String fitDate;
	/**
	 * Plain integers whose meaning this class does not define. Like goalMinutes, the list starts
	 * empty and is shared by reference through its getter and setter.
	 */
	@Expose
	private List<Integer> specialSkills = new ArrayList<Integer>();
	@Expose
	private Status status;
	@Expose
	private Integer lastPerformance;
	@Expose
	private Integer shirtNumber;
	@Expose
	private Integer skill;
	@Expose
	private Integer trainingDays;
	/**
	 * Stored independently of isOnTransfer. No code here keeps the two consistent with each other.
	 */
	@Expose
	private Integer transferType;
	@Expose
	private Boolean isOnTransfer;
	/**
	 * A nested object that is included in this Player's equals and hashCode. For Roles that means
	 * comparing its four flags.
	 */
	@Expose
	private Roles roles;
	@Expose
	private LineupPosition lineupPosition;
	@Expose
	private Integer form;
	@Expose
	private Integer avgForm;
	@Expose
	private Integer formTrend;
	@Expose
	private String boostDate;
	@Expose
	private Boolean quitter;
	@Expose
	private Integer devValue;
	@Expose
	private Name name;
	@Expose
	private Integer playerId;
	@Expose
	private String faceImageUrl;
	@Expose
	private String bodyImageUrl;
	@Expose
	private PrefPlayPosition prefPlayPosition;
	@Expose
	private Integer age;

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	/**
	 * Mutates this instance rather than copying it, so every reference to the same Player sees the
	 * change. For example, new Player().withTeamId(7).withAge(21) ends with one object holding
	 * both values.
	 */
	public Player withTeam(Team team) {
		this.team = team;
		return this;
	}

	public Integer getInjuryMinute() {
		return injuryMinute;
	}

	public void setInjuryMinute(Integer injuryMinute) {
		this.injuryMinute = injuryMinute;
	}

	public Player withInjuryMinute(Integer injuryMinute) {
		this.injuryMinute = injuryMinute;
		return this;
	}

	public Integer getInjurySevereMinute() {
		return injurySevereMinute;
	}

	public void setInjurySevereMinute(Integer injurySevereMinute) {
		this.injurySevereMinute = injurySevereMinute;
	}

	public Player withInjurySevereMinute(Integer injurySevereMinute) {
		this.injurySevereMinute = injurySevereMinute;
		return this;
	}

	public Integer getYellowCardMinute() {
		return yellowCardMinute;
	}

	public void setYellowCardMinute(Integer yellowCardMinute) {
		this.yellowCardMinute = yellowCardMinute;
	}

	public Player withYellowCardMinute(Integer yellowCardMinute) {
		this.yellowCardMinute = yellowCardMinute;
		return this;
	}

	public Integer getRedCardMinute() {
		return redCardMinute;
	}

	public void setRedCardMinute(Integer redCardMinute) {
		this.redCardMinute = redCardMinute;
	}

	public Player withRedCardMinute(Integer redCardMinute) {
		this.redCardMinute = redCardMinute;
		return this;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding to it changes this Player, including its
	 * hashCode and equals results.
	 */
	public List<Integer> getGoalMinutes() {
		return goalMinutes;
	}

	/**
	 * Stores the caller's list by reference, so later changes made through that list show up in
	 * this Player too.
	 */
	public void setGoalMinutes(List<Integer> goalMinutes) {
		this.goalMinutes = goalMinutes;
	}

	public Player withGoalMinutes(List<Integer> goalMinutes) {
		this.goalMinutes = goalMinutes;
		return this;
	}

	public List<Integer> getAssistMinutes() {
		return assistMinutes;
	}

	public void setAssistMinutes(List<Integer> assistMinutes) {
		this.assistMinutes = assistMinutes;
	}

	public Player withAssistMinutes(List<Integer> assistMinutes) {
		this.assistMinutes = assistMinutes;
		return this;
	}

	public Integer getPlayerInMinute() {
		return playerInMinute;
	}

	public void setPlayerInMinute(Integer playerInMinute) {
		this.playerInMinute = playerInMinute;
	}

	public Player withPlayerInMinute(Integer playerInMinute) {
		this.playerInMinute = playerInMinute;
		return this;
	}

	public Integer getPlayerOutMinute() {
		return playerOutMinute;
	}

	public void setPlayerOutMinute(Integer playerOutMinute) {
		this.playerOutMinute = playerOutMinute;
	}

	public Player withPlayerOutMinute(Integer playerOutMinute) {
		this.playerOutMinute = playerOutMinute;
		return this;
	}

	public Integer getPerformance() {
		return performance;
	}

	public void setPerformance(Integer performance) {
		this.performance = performance;
	}

	public Player withPerformance(Integer performance) {
		this.performance = performance;
		return this;
	}

	public Boolean getOwner() {
		return owner;
	}

	public void setOwner(Boolean owner) {
		this.owner = owner;
	}

	public Player withOwner(Boolean owner) {
		this.owner = owner;
		return this;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public Player withTeamId(Integer teamId) {
		this.teamId = teamId;
		return this;
	}

	public String getFitDate() {
		return fitDate;
	}

	public void setFitDate(String fitDate) {
		this.fitDate = fitDate;
	}

	public Player withFitDate(String fitDate) {
		this.fitDate = fitDate;
		return this;
	}

	public List<Integer> getSpecialSkills() {
		return specialSkills;
	}

	public void setSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
	}

	public Player withSpecialSkills(List<Integer> specialSkills) {
		this.specialSkills = specialSkills;
		return this;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Player withStatus(Status status) {
		this.status = status;
		return this;
	}

	/**
	 * Gson reads and writes the field lastPerformance directly by its name. The accessor names
	 * here do not affect the JSON key.
	 */
	public Integer getLastPerfromance() {
		return lastPerformance;
	}

	public void setLastPerfromance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
	}

	public Player withLastPerfromance(Integer lastPerformance) {
		this.lastPerformance = lastPerformance;
		return this;
	}

	public Integer getShirtNumber() {
		return shirtNumber;
	}

	public void setShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
	}

	public Player withShirtNumber(Integer shirtNumber) {
		this.shirtNumber = shirtNumber;
		return this;
	}

	public Integer getSkill() {
		return skill;
	}

	public void setSkill(Integer skill) {
		this.skill = skill;
	}

	public Player withSkill(Integer skill) {
		this.skill = skill;
		return this;
	}

	public Integer getTrainingDays() {
		return trainingDays;
	}

	public void setTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
	}

	public Player withTrainingDays(Integer trainingDays) {
		this.trainingDays = trainingDays;
		return this;
	}

	public Integer getTransferType() {
		return transferType;
	}

	public void setTransferType(Integer transferType) {
		this.transferType = transferType;
	}

	public Player withTransferType(Integer transferType) {
		this.transferType = transferType;
		return this;
	}

	public Boolean getIsOnTransfer() {
		return isOnTransfer;
	}

	public void setIsOnTransfer(Boolean isOnTransfer) {
		this.isOnTransfer = isOnTransfer;
	}

	public Player withIsOnTransfer(Boolean isOnTransfer) {
		this.isOnTransfer = isOnTransfer;
		return this;
	}

	public Roles getRoles() {
		return roles;
	}

	public void setRoles(Roles roles) {
		this.roles = roles;
	}

	public Player withRoles(Roles roles) {
		this.roles = roles;
		return this;
	}

	public LineupPosition getLineupPosition() {
		return lineupPosition;
	}

	public void setLineupPosition(LineupPosition lineupPosition) {
		this.lineupPosition = lineupPosition;
	}

	public Player withLineupPosition(LineupPosition lineupPosition) {
		this.lineupPosition = lineupPosition;
		return this;
	}

	public Integer getForm() {
		return form;
	}

	public void setForm(Integer form) {
		this.form = form;
	}

	public Player withForm(Integer form) {
		this.form = form;
		return this;
	}

	public Integer getAvgForm() {
		return avgForm;
	}

	public void setAvgForm(Integer avgForm) {
		this.avgForm = avgForm;
	}

	public Player withAvgForm(Integer avgForm) {
		this.avgForm = avgForm;
		return this;
	}

	public Integer getFormTrend() {
		return formTrend;
	}

	public void setFormTrend(Integer formTrend) {
		this.formTrend = formTrend;
	}

	public Player withFormTrend(Integer formTrend) {
		this.formTrend = formTrend;
		return this;
	}

	public String getBoostDate() {
		return boostDate;
	}

	public void setBoostDate(String boostDate) {
		this.boostDate = boostDate;
	}

	public Player withBoostDate(String boostDate) {
		this.boostDate = boostDate;
		return this;
	}

	public Boolean getQuitter() {
		return quitter;
	}

	public void setQuitter(Boolean quitter) {
		this.quitter = quitter;
	}

	public Player withQuitter(Boolean quitter) {
		this.quitter = quitter;
		return this;
	}

	public Integer getDevValue() {
		return devValue;
	}

	public void setDevValue(Integer devValue) {
		this.devValue = devValue;
	}

	public Player withDevValue(Integer devValue) {
		this.devValue = devValue;
		return this;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public Player withName(Name name) {
		this.name = name;
		return this;
	}

	public Integer getPlayerId() {
		return playerId;
	}

	public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	public Player withPlayerId(Integer playerId) {
		this.playerId = playerId;
		return this;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public Player withFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
		return this;
	}

	public String getBodyImageUrl() {
		return bodyImageUrl;
	}

	public void setBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
	}

	public Player withBodyImageUrl(String bodyImageUrl) {
		this.bodyImageUrl = bodyImageUrl;
		return this;
	}

	public PrefPlayPosition getPrefPlayPosition() {
		return prefPlayPosition;
	}

	public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
	}

	public Player withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
		this.prefPlayPosition = prefPlayPosition;
		return this;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Player withAge(Integer age) {
		this.age = age;
		return this;
	}

	@Override
	public String toString() {
		// Prints each field with its value, using each referenced object's own toString.
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Derived from all non-static, non-transient fields. Changing any property after the
		// Player is put in a HashMap or HashSet leaves it under a stale hash, so lookups for it
		// fail.
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public boolean equals(Object other) {
		// Two players are equal only when every field matches, list contents and order included.
		// For example, the same playerId with a different form gives false. Referenced types such
		// as Team and Name are compared through their own equals.
		return EqualsBuilder.reflectionEquals(this, other);
	}
	
	
}
