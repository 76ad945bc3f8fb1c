/*
 * Models one opposing player as seventeen exposed fields that Gson fills from JSON, including
 * nested Name, LineupPosition, PrefPlayPosition and Status objects and a list of special-skill
 * integers. Each field has a getter, a setter and a with-method that sets it and returns the same
 * instance for chaining. Equality, hashing and the text form are computed by reflection over all
 * fields, so nested objects and the list take part through their own equals, hashCode and
 * toString.
 */
package com.mivitia.models.squadtactics;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OpponentPlayer {

    /**
     * Boxed types are used throughout, so a field absent from the JSON stays null; int age =
     * p.getAge() then throws a NullPointerException.
     */
    @Expose
    private Integer age;
    @Expose
    private String bodyImageUrl;
    @Expose
    private String faceImageUrl;
    @Expose
    private String kitImageUrl;
    @Expose
    private Integer lastPerformance;
    @Expose
    private LineupPosition lineupPosition;
    @Expose
    private Name name;
    @Expose
    private Boolean owner;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Status status;
    @Expose
    private Integer teamId;
    @Expose
    private Integer trainingDays;
    @Expose
    private Integer transferType;
    /**
     * Starts as an empty list, so without a specialSkills key the getter returns an empty list,
     * not null; Gson builds the object through the implicit no-argument constructor, which runs
     * this initializer.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();

    public Boolean getOwner() {
        return owner;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    /**
     * Sets the field on this object and returns it, so with-calls chain without creating a copy.
     */
    public OpponentPlayer withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public OpponentPlayer withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this player
     * and its hash code.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Keeps the given reference without copying it and accepts null, after which getSpecialSkills
     * returns null.
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public OpponentPlayer withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    public String getKitImageUrl() {
        return kitImageUrl;
    }

    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    public OpponentPlayer withKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public OpponentPlayer withStatus(Status status) {
        this.status = status;
        return this;
    }

    /**
     * These accessors back the lastPerformance field although their names are spelled differently;
     * Gson reads the field directly, so the JSON key follows the field name.
     */
    public Integer getLastPerfromance() {
        return lastPerformance;
    }

    public void setLastPerfromance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    public OpponentPlayer withLastPerfromance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
        return this;
    }

    public Integer getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public OpponentPlayer withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    public Integer getSkill() {
        return skill;
    }

    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public OpponentPlayer withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    public Integer getTrainingDays() {
        return trainingDays;
    }

    public void setTrainingDays(Integer trainingDays) {
        this.trainingDays = trainingDays;
    }

    public OpponentPlayer withTrainingDays(Integer trainingDays) {
        this.trainingDays = trainingDays;
        return this;
    }

    public Integer getTransferType() {
        return transferType;
    }

    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public OpponentPlayer withTransferType(Integer transferType) {
        this.transferType = transferType;
        return this;
    }

    public LineupPosition getLineupPosition() {
        return lineupPosition;
    }

    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public OpponentPlayer withLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
        return this;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public OpponentPlayer withName(Name name) {
        this.name = name;
        return this;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public OpponentPlayer withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public OpponentPlayer withFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public OpponentPlayer withBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
        return this;
    }

    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public OpponentPlayer withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public OpponentPlayer withAge(Integer age) {
        this.age = age;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and every field with its value, calling toString on the nested
        // objects and the list.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal players hash alike; changing a field while the
        // player is a hash-set element or map key makes it unreachable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // The list compares element by element in order, so skills [3, 5] and [5, 3] make two
        // players unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
