/*
 * Carries one player's attributes (ids, name, age, skill and form numbers, image URLs, two dates
 * kept as strings, and nested position, role, status and transfer objects) as a mutable bean that
 * Gson maps to and from JSON through its fields. Each field has a getter, a setter and a
 * with-method that assigns the same field and returns this, so a caller can chain several
 * assignments in one expression. No accessor validates, converts or copies its argument. Equality,
 * hashing and the string form are all computed by reflection over the instance fields, so a field
 * added later joins them without further code.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OpponentPlayer {

    @Expose
    private Integer age;
    @Expose
    private Integer avgForm;
    @Expose
    private String bodyImageUrl;
    /**
     * Date values are held as raw strings; nothing here parses or checks their format, so callers
     * that need a real date must parse it themselves.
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
     * form, avgForm and formTrend are Integer wrappers, so an unset value stays null and unboxing
     * it into int arithmetic throws NullPointerException.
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
     * owner and quitter are Boolean rather than boolean, so they have three states; writing if
     * (getOwner()) throws NullPointerException when the value was never set.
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
     * Starts as an empty list so a freshly constructed object returns an empty list rather than
     * null from getSpecialSkills; a setter or with-call passing null still replaces it.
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
     * Assigns exactly as setOwner does and returns this instance, not a copy, so every call in a
     * chain modifies the same object.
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
     * Returns the stored list itself; adding to or removing from it changes this object, including
     * its equals and hashCode results.
     */
    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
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
     * Gson reads and writes the lastPerformance field directly, so the JSON key follows the field
     * name, not these accessor names.
     */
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
     * Lists every instance field with its value via reflection; nested objects print through their
     * own toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Built by reflection from every non-static, non-transient field, so changing any field after
     * the object is put in a HashSet or used as a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Reflection compares each field in turn using the values' own equals, so two players match
     * only when every field, the specialSkills list contents and order included, is equal; a null
     * argument yields false, and a PlayMaker holding the same values is not equal because neither
     * class is a subclass of the other.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
