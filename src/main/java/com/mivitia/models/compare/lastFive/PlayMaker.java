/*
 * Holds, field for field, the same player attributes as OpponentPlayer under a separate type,
 * again as a mutable bean that Gson maps to and from JSON through its fields. Every field has a
 * plain getter, a setter and a with-method that assigns the field and returns this for chaining,
 * and none of them validates or copies what it is given. Equality, hashing and toString come from
 * reflection over all instance fields, so any field added later is included in them automatically.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PlayMaker {

    @Expose
    private Integer age;
    @Expose
    private Integer avgForm;
    @Expose
    private String bodyImageUrl;
    /**
     * boostDate and fitDate stay as the strings received; no parsing or range check happens in
     * this class.
     */
    @Expose
    private String boostDate;
    @Expose
    private Integer devValue;
    @Expose
    private String faceImageUrl;
    @Expose
    private String fitDate;
    /**
     * All numeric fields are Integer wrappers that remain null until set, so unboxing an unset
     * one, for example in getForm() + 1, throws NullPointerException.
     */
    @Expose
    private Integer form;
    @Expose
    private Integer formTrend;
    @Expose
    private String kitImageUrl;
    @Expose
    private Integer lastPerformance;
    @Expose
    private LineupPosition lineupPosition;
    @Expose
    private Name name;
    /**
     * A Boolean wrapper, so besides true and false it can be null when never set, and unboxing
     * that null throws NullPointerException.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private Boolean quitter;
    @Expose
    private Roles roles;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Status status;
    @Expose
    private Integer teamId;
    @Expose
    private TransferStatus transferStatus;
    /**
     * Initialised to an empty ArrayList so getSpecialSkills on a new instance returns an empty
     * list, not null; passing null to the setter or with-method overwrites it.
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
     * Same assignment as setOwner but returns this, so calls such as new
     * PlayMaker().withOwner(true).withTeamId(5) build and fill one object.
     */
    public PlayMaker withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public PlayMaker withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    public String getFitDate() {
        return fitDate;
    }

    public void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }

    public PlayMaker withFitDate(String fitDate) {
        this.fitDate = fitDate;
        return this;
    }

    /**
     * Hands out the internal list, not a copy; callers that modify it change this object's state
     * and its hash value.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Stores the given reference as is, so this object and the caller share one list afterwards.
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public PlayMaker withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    public String getKitImageUrl() {
        return kitImageUrl;
    }

    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    public PlayMaker withKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public PlayMaker withStatus(Status status) {
        this.status = status;
        return this;
    }

    /**
     * These accessors read and write the lastPerformance field; Gson uses the field name as the
     * JSON key and ignores accessor names.
     */
    public Integer getLastPerfromance() {
        return lastPerformance;
    }

    public void setLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
    }

    public PlayMaker withLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
        return this;
    }

    public Integer getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public PlayMaker withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    public Integer getSkill() {
        return skill;
    }

    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public PlayMaker withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public PlayMaker withRoles(Roles roles) {
        this.roles = roles;
        return this;
    }

    public LineupPosition getLineupPosition() {
        return lineupPosition;
    }

    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public PlayMaker withLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
        return this;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public PlayMaker withForm(Integer form) {
        this.form = form;
        return this;
    }

    public Integer getAvgForm() {
        return avgForm;
    }

    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public PlayMaker withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    public Integer getFormTrend() {
        return formTrend;
    }

    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public PlayMaker withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    public String getBoostDate() {
        return boostDate;
    }

    public void setBoostDate(String boostDate) {
        this.boostDate = boostDate;
    }

    public PlayMaker withBoostDate(String boostDate) {
        this.boostDate = boostDate;
        return this;
    }

    public Boolean getQuitter() {
        return quitter;
    }

    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public PlayMaker withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    public TransferStatus getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
    }

    public PlayMaker withTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
        return this;
    }

    public Integer getDevValue() {
        return devValue;
    }

    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public PlayMaker withDevValue(Integer devValue) {
        this.devValue = devValue;
        return this;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public PlayMaker withName(Name name) {
        this.name = name;
        return this;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public PlayMaker withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public PlayMaker withFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public PlayMaker withBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
        return this;
    }

    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public PlayMaker withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public PlayMaker withAge(Integer age) {
        this.age = age;
        return this;
    }

    /**
     * Reflection prints the class name followed by each field and its current value, nested
     * objects using their own toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Derived from every non-static, non-transient field, so the hash changes whenever any field,
     * or the contents of specialSkills, changes while the object sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares all fields by reflection; two instances are equal only if each field pair is equal
     * (two nulls count as equal), a null argument gives false, and an OpponentPlayer with
     * identical values is not equal since the classes are unrelated.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
