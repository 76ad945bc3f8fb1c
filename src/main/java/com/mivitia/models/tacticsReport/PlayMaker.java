/*
 * Holds one player's attributes in the same field layout as OpponentPlayer, bound to JSON by Gson
 * through the fields. Each field has a getter, a setter and a with-method that assigns the field
 * and returns this for chaining on the same instance. Values are stored as given with no checks or
 * conversion, so any of them may be null. equals, hashCode and toString are all derived by
 * reflection over the fields, so they track whatever fields the class declares.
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
 * Shares no supertype with OpponentPlayer despite the identical fields, so a PlayMaker never
 * equals an OpponentPlayer even when every value matches.
 */
public class PlayMaker {

    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * A raw String; no parsing or format check happens here.
     */
    @Expose
    private String fitDate;
    /**
     * Initialised to an empty list, so an instance from the no-argument constructor, which Gson
     * uses, reads as empty rather than null when the JSON omits the key; the setter and
     * with-method may still replace it with null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<>();
    @Expose
    private String kitImageUrl;
    @Expose
    private Status status;
    /**
     * Mapped by Gson under this field's name; the getLastPerfromance, setLastPerfromance and
     * withLastPerfromance accessors do not affect that mapping.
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
     * Also a raw String with no parsing.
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
     * Assigns the field like setOwner and returns this, so new
     * PlayMaker().withOwner(false).withAge(25) builds one object; no with-method makes a copy.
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
     * Hands out the live list, so changes through it alter this object's state, equals result and
     * hash code.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Stores the given reference as is; the caller and this object then share one list.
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
     * Reflection output in the default style, roughly PlayMaker@3c4d[owner=false,age=25,...], with
     * each field in turn and nested objects printed through their own toString.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Derived from all non-static, non-transient fields, so any setter or with-method call changes
     * it; mutating an instance stored in a hash-based collection makes it unreachable by lookup.
     */
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Reflection comparison of every field: false for null or an unrelated class, true for the
     * same reference, nested objects through their own equals, and specialSkills element by
     * element in order, so [3] and [3, 3] differ.
     */
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
