/*
 * Holds one player's data as Gson reads it from or writes it to JSON, with every field bound by
 * reflection rather than through the accessors. Each field has a getter, a setter, and a
 * with-method that sets the same field and returns this object, so calls can be chained while an
 * instance is built. Nothing is validated or derived: values pass through as given, and null
 * stands for a value that was absent. String form, hash code and equality are computed by
 * reflection over the fields, so they follow any field that is added or removed without further
 * edits.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Captain {
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Kept as raw text, and nothing in this class parses it or checks its format, so any string in
     * the JSON is accepted as it is.
     */
    @Expose
    private String fitDate;
    /**
     * Starts as an empty list, so a Captain built with new, or built by Gson through the
     * no-argument constructor, has a list to add to. A key absent from the JSON leaves this empty
     * list in place, while a setter or with-method can replace it with null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<>();
    @Expose
    private String kitImageUrl;
    @Expose
    private Status status;
    /**
     * Gson uses the field name, so the JSON key is lastPerformance, while the accessors are
     * spelled getLastPerfromance, setLastPerfromance and withLastPerfromance. Renaming either side
     * alone does not change the other.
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
     * Raw text like fitDate, and no parsing or comparison with fitDate happens here.
     */
    @Expose
    private String boostDate;
    @Expose
    private Boolean quitter;
    @Expose
    private TransferStatus transferStatus;
    @Expose
    private Integer devValue;
    /**
     * A Name from the basics package, which Gson fills from a nested JSON object. Equality and
     * hashing of a Captain depend on how Name defines equals and hashCode.
     */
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
     * 
     * @return
     *     The owner
     */
    public Boolean getOwner() {
        return owner;
    }

    /**
     * 
     * @param owner
     *     The Owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    /**
     * Sets the field on this same instance and returns it rather than a copy, so new
     * Captain().withTeamId(7).withAge(24) yields one object holding both values. Every with-method
     * in this class works the same way.
     */
    public Captain withOwner(Boolean owner) {
        this.owner = owner;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The TeamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Captain withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The fitDate
     */
    public String getFitDate() {
        return fitDate;
    }

    /**
     * 
     * @param fitDate
     *     The FitDate
     */
    public void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }

    public Captain withFitDate(String fitDate) {
        this.fitDate = fitDate;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        // Returns the stored list itself, not a copy, so adding to the result changes this Captain
        // and its hash code.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The SpecialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here. Passing null replaces the default empty list.
        this.specialSkills = specialSkills;
    }

    public Captain withSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return
     *     The kitImageUrl
     */
    public String getKitImageUrl() {
        return kitImageUrl;
    }

    /**
     * 
     * @param kitImageUrl
     *     The KitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    public Captain withKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public Captain withStatus(Status status) {
        this.status = status;
        return this;
    }

    /**
     * 
     * @return
     *     The lastPerfromance
     */
    public Integer getLastPerfromance() {
        // Reads the field lastPerformance; the JSON key follows the field's spelling, not this
        // method's.
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerfromance
     *     The LastPerfromance
     */
    public void setLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
    }

    public Captain withLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
        return this;
    }

    /**
     * 
     * @return
     *     The shirtNumber
     */
    public Integer getShirtNumber() {
        return shirtNumber;
    }

    /**
     * 
     * @param shirtNumber
     *     The ShirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public Captain withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
        return this;
    }

    /**
     * 
     * @return
     *     The skill
     */
    public Integer getSkill() {
        return skill;
    }

    /**
     * 
     * @param skill
     *     The Skill
     */
    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public Captain withSkill(Integer skill) {
        this.skill = skill;
        return this;
    }

    /**
     * 
     * @return
     *     The roles
     */
    public Roles getRoles() {
        return roles;
    }

    /**
     * 
     * @param roles
     *     The Roles
     */
    public void setRoles(Roles roles) {
        this.roles = roles;
    }

    public Captain withRoles(Roles roles) {
        this.roles = roles;
        return this;
    }

    /**
     * 
     * @return
     *     The lineupPosition
     */
    public LineupPosition getLineupPosition() {
        return lineupPosition;
    }

    /**
     * 
     * @param lineupPosition
     *     The LineupPosition
     */
    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public Captain withLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The form
     */
    public Integer getForm() {
        return form;
    }

    /**
     * 
     * @param form
     *     The Form
     */
    public void setForm(Integer form) {
        this.form = form;
    }

    public Captain withForm(Integer form) {
        this.form = form;
        return this;
    }

    /**
     * 
     * @return
     *     The avgForm
     */
    public Integer getAvgForm() {
        return avgForm;
    }

    /**
     * 
     * @param avgForm
     *     The AvgForm
     */
    public void setAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
    }

    public Captain withAvgForm(Integer avgForm) {
        this.avgForm = avgForm;
        return this;
    }

    /**
     * 
     * @return
     *     The formTrend
     */
    public Integer getFormTrend() {
        return formTrend;
    }

    /**
     * 
     * @param formTrend
     *     The FormTrend
     */
    public void setFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
    }

    public Captain withFormTrend(Integer formTrend) {
        this.formTrend = formTrend;
        return this;
    }

    /**
     * 
     * @return
     *     The boostDate
     */
    public String getBoostDate() {
        return boostDate;
    }

    /**
     * 
     * @param boostDate
     *     The BoostDate
     */
    public void setBoostDate(String boostDate) {
        this.boostDate = boostDate;
    }

    public Captain withBoostDate(String boostDate) {
        this.boostDate = boostDate;
        return this;
    }

    /**
     * 
     * @return
     *     The quitter
     */
    public Boolean getQuitter() {
        return quitter;
    }

    /**
     * 
     * @param quitter
     *     The Quitter
     */
    public void setQuitter(Boolean quitter) {
        this.quitter = quitter;
    }

    public Captain withQuitter(Boolean quitter) {
        this.quitter = quitter;
        return this;
    }

    /**
     * 
     * @return
     *     The transferStatus
     */
    public TransferStatus getTransferStatus() {
        return transferStatus;
    }

    /**
     * 
     * @param transferStatus
     *     The TransferStatus
     */
    public void setTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
    }

    public Captain withTransferStatus(TransferStatus transferStatus) {
        this.transferStatus = transferStatus;
        return this;
    }

    /**
     * 
     * @return
     *     The devValue
     */
    public Integer getDevValue() {
        return devValue;
    }

    /**
     * 
     * @param devValue
     *     The DevValue
     */
    public void setDevValue(Integer devValue) {
        this.devValue = devValue;
    }

    public Captain withDevValue(Integer devValue) {
        this.devValue = devValue;
        return this;
    }

    /**
     * 
     * @return
     *     The name
     */
    public Name getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(Name name) {
        this.name = name;
    }

    public Captain withName(Name name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The playerId
     */
    public Integer getPlayerId() {
        return playerId;
    }

    /**
     * 
     * @param playerId
     *     The PlayerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Captain withPlayerId(Integer playerId) {
        this.playerId = playerId;
        return this;
    }

    /**
     * 
     * @return
     *     The faceImageUrl
     */
    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    /**
     * 
     * @param faceImageUrl
     *     The FaceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public Captain withFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The bodyImageUrl
     */
    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    /**
     * 
     * @param bodyImageUrl
     *     The BodyImageUrl
     */
    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public Captain withBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The prefPlayPosition
     */
    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    /**
     * 
     * @param prefPlayPosition
     *     The PrefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public Captain withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
        return this;
    }

    /**
     * 
     * @return
     *     The age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * 
     * @param age
     *     The Age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public Captain withAge(Integer age) {
        this.age = age;
        return this;
    }

    @Override
    public String toString() {
        // Builds text of the form Captain@<identity hash>[owner=...,teamId=...] by reading each
        // field through reflection. Nested objects such as the name appear through their own
        // toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Combines the values of all non-static, non-transient fields by reflection, so it stays
        // consistent with equals below. Because every field feeds the hash, changing any field
        // while a Captain sits in a HashSet, or serves as a HashMap key, leaves it under the old
        // hash, where lookups miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null or an unrelated class, and otherwise compares each field with
        // equals. Lists compare element by element in order, so specialSkills of [1, 2] and [2, 1]
        // make two otherwise identical captains unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
