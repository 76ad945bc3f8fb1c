package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A player in a game lineup.
 */
public class Player {

    @Expose
    private Integer injuryMinute;
    @Expose
    private Integer injurySevereMinute;
    @Expose
    private Integer yellowCardMinute;
    @Expose
    private Integer redCardMinute;
    /**
     * Starts as an empty list so a player without goals needs no null check. A JSON null, or a
     * null passed to the setter, still replaces it with null. Being a List, it keeps the given
     * order and any duplicates, so two entries with the same minute both remain.
     */
    @Expose
    private List<Integer> goalMinutes = new ArrayList<>();
    /**
     * Same empty default, null rule and ordering as goalMinutes.
     */
    @Expose
    private List<Integer> assistMinutes = new ArrayList<>();
    @Expose
    private Integer playerInMinute;
    @Expose
    private Integer playerOutMinute;
    @Expose
    private Integer performance;
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Same empty default, null rule and ordering as goalMinutes.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<>();
    @Expose
    private String kitImageUrl;
    @Expose
    private Status status;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    /**
     * Holds a mutable Roles object by reference; changing its flags through getRoles() changes
     * this player's equals and hashCode results.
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
    private Boolean quitter;
    @Expose
    private TransferStatus transferStatus;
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

    /**
     * Gets the injury minute.
     *
     * @return The injuryMinute
     */
    public Integer getInjuryMinute() {
        // May return null when the value was never set; unboxing it into an int throws
        // NullPointerException. The same holds for every Integer getter here.
        return injuryMinute;
    }

    /**
     * Sets the injury minute.
     *
     * @param injuryMinute
     *            The injuryMinute
     */
    public void setInjuryMinute(Integer injuryMinute) {
        this.injuryMinute = injuryMinute;
    }

    /**
     * The with methods set the field on this same object and return it so calls can be chained.
     * They never create a copy, so a chained call also changes every other holder of this
     * reference.
     */
    public Player withInjuryMinute(Integer injuryMinute) {
        this.injuryMinute = injuryMinute;
        return this;
    }

    /**
     * Gets the injury severe minute.
     *
     * @return The injurySevereMinute
     */
    public Integer getInjurySevereMinute() {
        return injurySevereMinute;
    }

    /**
     * Sets the injury severe minute.
     *
     * @param injurySevereMinute
     *            The injurySevereMinute
     */
    public void setInjurySevereMinute(Integer injurySevereMinute) {
        this.injurySevereMinute = injurySevereMinute;
    }

    public Player withInjurySevereMinute(Integer injurySevereMinute) {
        this.injurySevereMinute = injurySevereMinute;
        return this;
    }

    /**
     * Gets the yellow card minute.
     *
     * @return The yellowCardMinute
     */
    public Integer getYellowCardMinute() {
        return yellowCardMinute;
    }

    /**
     * Sets the yellow card minute.
     *
     * @param yellowCardMinute
     *            The yellowCardMinute
     */
    public void setYellowCardMinute(Integer yellowCardMinute) {
        this.yellowCardMinute = yellowCardMinute;
    }

    public Player withYellowCardMinute(Integer yellowCardMinute) {
        this.yellowCardMinute = yellowCardMinute;
        return this;
    }

    /**
     * Gets the red card minute.
     *
     * @return The redCardMinute
     */
    public Integer getRedCardMinute() {
        return redCardMinute;
    }

    /**
     * Sets the red card minute.
     *
     * @param redCardMinute
     *            The redCardMinute
     */
    public void setRedCardMinute(Integer redCardMinute) {
        this.redCardMinute = redCardMinute;
    }

    public Player withRedCardMinute(Integer redCardMinute) {
        this.redCardMinute = redCardMinute;
        return this;
    }

    /**
     * Gets the goal minutes.
     *
     * @return The goalMinutes
     */
    public List<Integer> getGoalMinutes() {
        // Returns the stored list itself, not a copy; adding to it changes this player and its
        // hashCode.
        return goalMinutes;
    }

    /**
     * Sets the goal minutes.
     *
     * @param goalMinutes
     *            The goalMinutes
     */
    public void setGoalMinutes(List<Integer> goalMinutes) {
        // Stores the given list without copying, so later changes made by the caller through their
        // own reference show up in this player.
        this.goalMinutes = goalMinutes;
    }

    /**
     * Keeps the caller's list reference, just as the setter does.
     */
    public Player withGoalMinutes(List<Integer> goalMinutes) {
        this.goalMinutes = goalMinutes;
        return this;
    }

    /**
     * Gets the assist minutes.
     *
     * @return The assistMinutes
     */
    public List<Integer> getAssistMinutes() {
        return assistMinutes;
    }

    /**
     * Sets the assist minutes.
     *
     * @param assistMinutes
     *            The assistMinutes
     */
    public void setAssistMinutes(List<Integer> assistMinutes) {
        this.assistMinutes = assistMinutes;
    }

    public Player withAssistMinutes(List<Integer> assistMinutes) {
        this.assistMinutes = assistMinutes;
        return this;
    }

    /**
     * Gets the player in minute.
     *
     * @return The playerInMinute
     */
    public Integer getPlayerInMinute() {
        return playerInMinute;
    }

    /**
     * Sets the player in minute.
     *
     * @param playerInMinute
     *            The playerInMinute
     */
    public void setPlayerInMinute(Integer playerInMinute) {
        this.playerInMinute = playerInMinute;
    }

    public Player withPlayerInMinute(Integer playerInMinute) {
        this.playerInMinute = playerInMinute;
        return this;
    }

    /**
     * Gets the player out minute.
     *
     * @return The playerOutMinute
     */
    public Integer getPlayerOutMinute() {
        return playerOutMinute;
    }

    /**
     * Sets the player out minute.
     *
     * @param playerOutMinute
     *            The playerOutMinute
     */
    public void setPlayerOutMinute(Integer playerOutMinute) {
        this.playerOutMinute = playerOutMinute;
    }

    public Player withPlayerOutMinute(Integer playerOutMinute) {
        this.playerOutMinute = playerOutMinute;
        return this;
    }

    /**
     * Gets the performance.
     *
     * @return The performance
     */
    public Integer getPerformance() {
        return performance;
    }

    /**
     * Sets the performance.
     *
     * @param performance
     *            The performance
     */
    public void setPerformance(Integer performance) {
        this.performance = performance;
    }

    public Player withPerformance(Integer performance) {
        this.performance = performance;
        return this;
    }

    /**
     * Gets the owner.
     *
     * @return The owner
     */
    public Boolean getOwner() {
        // Boolean may be null when unset, so using the result directly in a condition throws
        // NullPointerException; compare with Boolean.TRUE.equals instead.
        return owner;
    }

    /**
     * Sets the owner.
     *
     * @param owner
     *            The owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public Player withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    /**
     * Gets the team id.
     *
     * @return The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * Sets the team id.
     *
     * @param teamId
     *            The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Player withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * Gets the special skills.
     *
     * @return The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Sets the special skills.
     *
     * @param specialSkills
     *            The specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public Player withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * Gets the kit image url.
     *
     * @return The kitImageUrl
     */
    public String getKitImageUrl() {
        return kitImageUrl;
    }

    /**
     * Sets the kit image url.
     *
     * @param kitImageUrl
     *            The kitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    public Player withKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
        return this;
    }

    /**
     * Gets the status.
     *
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the status.
     *
     * @param status
     *            The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public Player withStatus(Status status) {
        this.status = status;
        return this;
    }

    /**
     * Gets the shirt number.
     *
     * @return The shirtNumber
     */
    public Integer getShirtNumber() {
        return shirtNumber;
    }

    /**
     * Sets the shirt number.
     *
     * @param shirtNumber
     *            The shirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public Player withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    /**
     * Gets the skill.
     *
     * @return The skill
     */
    public Integer getSkill() {
        return skill;
    }

    /**
     * Sets the skill.
     *
     * @param skill
     *            The skill
     */
    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public Player withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    /**
     * Gets the roles.
     *
     * @return The roles
     */
    public Roles getRoles() {
        return roles;
    }

    /**
     * Sets the roles.
     *
     * @param roles
     *            The roles
     */
    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public Player withRoles(Roles roles) {
        this.roles = roles;
        return this;
    }

    /**
     * Gets the lineup position.
     *
     * @return The lineupPosition
     */
    public LineupPosition getLineupPosition() {
        return lineupPosition;
    }

    /**
     * Sets the lineup position.
     *
     * @param lineupPosition
     *            The lineupPosition
     */
    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public Player withLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
        return this;
    }

    /**
     * Gets the form.
     *
     * @return The form
     */
    public Integer getForm() {
        return form;
    }

    /**
     * Sets the form.
     *
     * @param form
     *            The form
     */
    public void setForm(Integer form) {
        this.form = form;
    }

    public Player withForm(Integer form) {
        this.form = form;
        return this;
    }

    /**
     * Gets the avg form.
     *
     * @return The avgForm
     */
    public Integer getAvgForm() {
        return avgForm;
    }

    /**
     * Sets the avg form.
     *
     * @param avgForm
     *            The avgForm
     */
    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public Player withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    /**
     * Gets the form trend.
     *
     * @return The formTrend
     */
    public Integer getFormTrend() {
        return formTrend;
    }

    /**
     * Sets the form trend.
     *
     * @param formTrend
     *            The formTrend
     */
    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public Player withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    /**
     * Gets the quitter.
     *
     * @return The quitter
     */
    public Boolean getQuitter() {
        return quitter;
    }

    /**
     * Sets the quitter.
     *
     * @param quitter
     *            The quitter
     */
    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public Player withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    /**
     * Gets the transfer status.
     *
     * @return The transferStatus
     */
    public TransferStatus getTransferStatus() {
        return transferStatus;
    }

    /**
     * Sets the transfer status.
     *
     * @param transferStatus
     *            The transferStatus
     */
    public void setTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Player withTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
        return this;
    }

    /**
     * Gets the dev value.
     *
     * @return The devValue
     */
    public Integer getDevValue() {
        return devValue;
    }

    /**
     * Sets the dev value.
     *
     * @param devValue
     *            The devValue
     */
    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public Player withDevValue(Integer devValue) {
        this.devValue = devValue;
        return this;
    }

    /**
     * Gets the name.
     *
     * @return The name
     */
    public Name getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name
     *            The name
     */
    public void setName(Name name) {
        this.name = name;
    }

    public Player withName(Name name) {
        this.name = name;
        return this;
    }

    /**
     * Gets the player id.
     *
     * @return The playerId
     */
    public Integer getPlayerId() {
        return playerId;
    }

    /**
     * Sets the player id.
     *
     * @param playerId
     *            The playerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Player withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    /**
     * Gets the face image url.
     *
     * @return The faceImageUrl
     */
    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    /**
     * Sets the face image url.
     *
     * @param faceImageUrl
     *            The faceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public Player withFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    /**
     * Gets the body image url.
     *
     * @return The bodyImageUrl
     */
    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    /**
     * Sets the body image url.
     *
     * @param bodyImageUrl
     *            The bodyImageUrl
     */
    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public Player withBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
        return this;
    }

    /**
     * Gets the pref play position.
     *
     * @return The prefPlayPosition
     */
    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    /**
     * Sets the pref play position.
     *
     * @param prefPlayPosition
     *            The prefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public Player withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * Gets the age.
     *
     * @return The age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * Sets the age.
     *
     * @param age
     *            The age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public Player withAge(Integer age) {
        this.age = age;
        return this;
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints every instance field found by reflection; nested objects such as roles and name
        // print through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Built by reflection from every non-static, non-transient field, so the value changes
        // whenever any field changes. A player must not be modified while it is a key in a HashMap
        // or an element of a HashSet, or it can no longer be found there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /*
     * (Non javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Compares every field by reflection, so two players differ if any single field differs.
        // This includes null against zero, an empty list against null, and the same minutes in a
        // different order. Nested objects are compared with their own equals. Keep this and
        // hashCode both reflective so that equal players always share a hash.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
