/*
 * Holds one player's record as flat fields: ownership flag and team id, dates kept as strings,
 * numeric ratings and form values, image URLs, a Name, a list of Integer specialSkills, and nested
 * roles and position objects. Every field carries @Expose for Gson, and each accessor pair reads
 * or replaces one field with no validation or copying. hashCode and equals both walk the same 26
 * fields in the same order, delegating to the nested objects' own hashCode and equals, so one
 * player equals another only when every field matches, not just playerId.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Player {

    /**
     * Boxed Boolean, null until set or parsed; unboxing null into boolean throws
     * NullPointerException, as for every Boolean and Integer field here.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Kept as a raw string, like boostDate; nothing here parses it, so comparisons are text
     * equality.
     */
    @Expose
    private String fitDate;
    @Expose
    private Status status;
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer shirtNumber;
    /**
     * Stored as a bare Integer with no mapping in this class; the value is passed through as
     * received.
     */
    @Expose
    private Integer transferType;
    /**
     * Kept separately from transferType; nothing here keeps the two consistent with each other.
     */
    @Expose
    private Boolean isOnTransfer;
    @Expose
    private String bodyImageUrl;
    @Expose
    private String faceImageUrl;
    @Expose
    private Name name;
    @Expose
    private Integer skill;
    @Expose
    private Integer devValue;
    @Expose
    private Boolean quitter;
    /**
     * Integer percentage as named; no range is enforced, so any int or null is accepted.
     */
    @Expose
    private Integer boostProcent;
    @Expose
    private String boostDate;
    @Expose
    private Integer formTrend;
    @Expose
    private Integer avgForm;
    @Expose
    private Integer form;
    /**
     * Only one of the 26 fields equals compares; two records with the same playerId but different
     * form or age are unequal.
     */
    @Expose
    private Integer playerId;
    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list rather than null until
     * setSpecialSkills replaces it.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    /**
     * Null until set; equals uses Roles.equals, which compares all four role flags by value.
     */
    @Expose
    private Roles roles;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private LineupPosition lineupPosition;
    @Expose
    private String kitImageUrl;
    /**
     * Boxed Integer with no range check; negative or null values are stored as given.
     */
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
     *     The owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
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
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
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
     *     The fitDate
     */
    public void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }
    
    /**
     * @return
     * 		the specialSkills
     */
    public List<Integer> getSpecialSkills() {
    	// Returns the live list, so adding or removing skills through it changes this player's
    	// hashCode and equals result.
    	return specialSkills;
    }
    
    /**
     * @param specialSkills
     * 		the specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
    	// Stores the caller's list reference, null included; no defensive copy is made.
    	this.specialSkills = specialSkills;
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
     *     The kitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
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
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The lastPerformance
     */
    public Integer getLastPerformance() {
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerformance
     *     The lastPerformance
     */
    public void setLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    /**
     * 
     * @return
     *     The shirtNumber
     */
    public Integer getShirtNumber() {
        // Boxed Integer; a null shirt number differs from 0 for equals and hashCode.
        return shirtNumber;
    }

    /**
     * 
     * @param shirtNumber
     *     The shirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    /**
     * 
     * @return
     *     The transferType
     */
    public Integer getTransferType() {
        return transferType;
    }

    /**
     * 
     * @param transferType
     *     The transferType
     */
    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    /**
     * 
     * @return
     *     The isOnTransfer
     */
    public Boolean getIsOnTransfer() {
        return isOnTransfer;
    }

    /**
     * 
     * @param isOnTransfer
     *     The isOnTransfer
     */
    public void setIsOnTransfer(Boolean isOnTransfer) {
        this.isOnTransfer = isOnTransfer;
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
     *     The roles
     */
    public void setRoles(Roles roles) {
        this.roles = roles;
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
     *     The lineupPosition
     */
    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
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
     *     The form
     */
    public void setForm(Integer form) {
    	this.form = form;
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
     *     The avgForm
     */
    public void setAvgForm(Integer avgForm) {
    	this.avgForm = avgForm;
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
     *     The formTrend
     */
    public void setFormTrend(Integer formTrend) {
    	this.formTrend = formTrend;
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
     *     The boostDate
     */
    public void setBoostDate(String boostDate) {
    	this.boostDate = boostDate;
    }
    
    /**
     * 
     * @return
     *     The boostProcent
     */
    public Integer getBoostProcent() {
    	return boostProcent;
    }
    
    /**
     * 
     * @param boostProcent
     *     The boostProcent
     */
    public void setBoostProcent(Integer boostProcent) {
    	this.boostProcent = boostProcent;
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
     *     The quitter
     */
    public void setQuitter(Boolean quitter) {
    	this.quitter = quitter;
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
     *     The devValue
     */
    public void setDevValue(Integer devValue) {
    	this.devValue = devValue;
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
     *     The skill
     */
    public void setSkill(Integer skill) {
    	this.skill = skill;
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
     *     The name
     */
    public void setName(Name name) {
        this.name = name;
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
     *     The playerId
     */
    public void setPlayerId(Integer playerId) {
    	this.playerId = playerId;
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
     *     The faceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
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
     *     The bodyImageUrl
     */
    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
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
     *     The prefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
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
     *     The age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Reflection prints all 26 fields as name=value pairs, with nested objects and the skill
        // list printed by their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Append order follows the accessor order rather than declaration order; reordering it
        // changes every hash value but not equality. Each non-null field multiplies the running
        // total by 37 and adds its hash, null just multiplies, and with 26 fields the int result
        // wraps freely.
        return new HashCodeBuilder().append(owner).append(teamId).append(fitDate).append(specialSkills).append(kitImageUrl).append(status).append(lastPerformance).append(shirtNumber).append(transferType).append(isOnTransfer).append(roles).append(lineupPosition).append(form).append(avgForm).append(formTrend).append(boostDate).append(boostProcent).append(quitter).append(devValue).append(skill).append(name).append(playerId).append(faceImageUrl).append(bodyImageUrl).append(prefPlayPosition).append(age).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identical references short-circuit to true.
        if (other == this) {
            return true;
        }
        // Null and non-Player objects fail here and return false; a subclass passes.
        if ((other instanceof Player) == false) {
            return false;
        }
        // rhs's private fields are read directly, which Java allows within the same class.
        Player rhs = ((Player) other);
        // Stops at the first unequal field; two nulls count as equal, null against a value as
        // unequal, and the specialSkills lists must hold equal elements in the same order, so [1,
        // 2] and [2, 1] differ.
        return new EqualsBuilder().append(owner, rhs.owner).append(teamId, rhs.teamId).append(fitDate, rhs.fitDate).append(specialSkills, rhs.specialSkills).append(kitImageUrl, rhs.kitImageUrl).append(status, rhs.status).append(lastPerformance, rhs.lastPerformance).append(shirtNumber, rhs.shirtNumber).append(transferType, rhs.transferType).append(isOnTransfer, rhs.isOnTransfer).append(roles, rhs.roles).append(lineupPosition, rhs.lineupPosition).append(form, rhs.form).append(avgForm, rhs.avgForm).append(formTrend, rhs.formTrend).append(boostDate, rhs.boostDate).append(boostProcent, rhs.boostProcent).append(quitter, rhs.quitter).append(devValue, rhs.devValue).append(skill, rhs.skill).append(name, rhs.name).append(playerId, rhs.playerId).append(faceImageUrl, rhs.faceImageUrl).append(bodyImageUrl, rhs.bodyImageUrl).append(prefPlayPosition, rhs.prefPlayPosition).append(age, rhs.age).isEquals();
    }

}
