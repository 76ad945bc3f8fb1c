/*
 * A mutable data holder for one player's attributes, filled and read by Gson through its fields
 * rather than its methods. Every field has a plain getter, a setter and a with-method; the
 * with-method assigns the same field and returns this, so calls can be chained on one instance. No
 * method validates or converts a value: integers, dates and image URLs are stored exactly as
 * given, and any field may be null. Equality, hashing and printing all come from reflection over
 * the fields, so adding a field automatically changes equals, hashCode and toString.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The fields, types and accessors match PlayMaker exactly, yet the two classes share no supertype,
 * so code written for one cannot take the other, and reflectionEquals reports an OpponentPlayer
 * and a PlayMaker holding identical values as unequal.
 */
public class OpponentPlayer {

    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Kept as the raw String; nothing here parses it or checks its format, so any ordering or
     * comparison on it is textual.
     */
    @Expose
    private String fitDate;
    /**
     * Starts as an empty list, so an instance made through the no-argument constructor, including
     * one Gson fills from JSON that lacks this key, returns an empty list instead of null; the
     * setter and with-method can still store null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<>();
    @Expose
    private String kitImageUrl;
    @Expose
    private Status status;
    /**
     * Gson binds this field by its own name, so the getLastPerfromance, setLastPerfromance and
     * withLastPerfromance accessors below play no part in how it maps to JSON.
     */
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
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
    /**
     * Like fitDate, a raw String with no parsing here.
     */
    @Expose
    private String boostDate;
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

    public Boolean getOwner() {
        return owner;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    /**
     * Same assignment as setOwner but returns this, as in new
     * OpponentPlayer().withOwner(true).withTeamId(7); each with-method mutates the receiver and
     * creates no copy.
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

    public String getFitDate() {
        return fitDate;
    }

    public void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }

    public OpponentPlayer withFitDate(String fitDate) {
        this.fitDate = fitDate;
        return this;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this object, and with it
     * equals and hashCode.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Keeps the caller's list reference, not a copy; later changes the caller makes to that list
     * show through here.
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

    public Integer getLastPerfromance() {
        return lastPerformance;
    }

    public void setLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
    }

    public OpponentPlayer withLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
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

    public Roles getRoles() {
        return roles;
    }

    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public OpponentPlayer withRoles(Roles roles) {
        this.roles = roles;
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

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public OpponentPlayer withForm(Integer form) {
        this.form = form;
        return this;
    }

    public Integer getAvgForm() {
        return avgForm;
    }

    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public OpponentPlayer withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    public Integer getFormTrend() {
        return formTrend;
    }

    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public OpponentPlayer withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    public String getBoostDate() {
        return boostDate;
    }

    public void setBoostDate(String boostDate) {
        this.boostDate = boostDate;
    }

    public OpponentPlayer withBoostDate(String boostDate) {
        this.boostDate = boostDate;
        return this;
    }

    public Boolean getQuitter() {
        return quitter;
    }

    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public OpponentPlayer withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    public TransferStatus getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
    }

    public OpponentPlayer withTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
        return this;
    }

    public Integer getDevValue() {
        return devValue;
    }

    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public OpponentPlayer withDevValue(Integer devValue) {
        this.devValue = devValue;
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

    /**
     * Built by reflection in the default style, roughly
     * OpponentPlayer@1a2b[owner=true,teamId=7,...], listing every field and printing nested
     * objects through their own toString.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes every non-static, non-transient field by reflection, so the value changes whenever a
     * setter or with-method runs; an instance mutated while held in a HashSet or used as a HashMap
     * key can no longer be found there.
     */
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares field by field through reflection: null or an unrelated class gives false, the same
     * reference gives true, nested objects use their own equals, and specialSkills matches only
     * with the same elements in the same order, so [1, 2] and [2, 1] differ.
     */
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
