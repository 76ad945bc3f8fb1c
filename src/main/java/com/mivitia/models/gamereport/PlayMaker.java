/*
 * Models a single player record as a Gson data object made of scalar identifiers and attributes,
 * two nested types and a free-form skills list. Gson binds each JSON key to a field name, so the
 * accessor names play no part in the JSON mapping. The skills list starts empty, and the getter
 * hands back that same list, so changes made through it alter this object's equals and hashCode.
 * Boxed fields are null when their key is missing.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PlayMaker {

    /**
     * Name is imported from com.mivitia.models.basics, while PrefPlayPosition resolves in this
     * package.
     */
    @Expose
    private Name name;
    /**
     * Gson reads and writes this field under the key lastPerformance; its accessors use the form
     * LastPerfromance, so a text search on one form misses the other.
     */
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private Integer age;
    /**
     * Declared as Boolean, so owner is null when the key is absent, and unboxing it in an if test
     * then throws NullPointerException.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Starts as an empty ArrayList, so a payload without the key leaves an empty list instead of
     * null; Gson fills the Object elements with generic types, turning JSON objects into maps and
     * numbers into Double, and an explicit JSON null replaces the list with null.
     */
    @Expose
    private List<Object> specialSkills = new ArrayList<Object>();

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

    public PlayMaker withOwner(Boolean owner) {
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
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public PlayMaker withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Object> getSpecialSkills() {
        // Returns the stored list itself, so a caller adding to it changes this PlayMaker's state.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Object> specialSkills) {
        // Keeps the caller's list reference; passing null makes getSpecialSkills return null
        // afterwards.
        this.specialSkills = specialSkills;
    }

    public PlayMaker withSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return
     *     The lastPerfromance
     */
    public Integer getLastPerfromance() {
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerfromance
     *     The lastPerfromance
     */
    public void setLastPerfromance(Integer lastPerfromance) {
        this.lastPerformance = lastPerfromance;
    }

    public PlayMaker withLastPerfromance(Integer lastPerfromance) {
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
     *     The shirtNumber
     */
    public void setShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public PlayMaker withShirtNumber(Integer shirtNumber) {
        this.shirtNumber = shirtNumber;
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
     *     The name
     */
    public void setName(Name name) {
        this.name = name;
    }

    public PlayMaker withName(Name name) {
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
     *     The playerId
     */
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public PlayMaker withPlayerId(Integer playerId) {
        this.playerId = playerId;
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
     *     The prefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public PlayMaker withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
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
     *     The age
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public PlayMaker withAge(Integer age) {
        this.age = age;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * specialSkills is compared with List.equals, so two players with the same skills in a
     * different order are unequal.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
