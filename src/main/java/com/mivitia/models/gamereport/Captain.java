/*
 * Holds one player record attached to a side's match settings, as a mutable bean that Gson fills
 * from JSON and that callers can build through chained with-methods. It nests a Name and a
 * PrefPlayPosition and carries an untyped list of skills. toString, hashCode and equals use
 * reflection over the declared fields, and the enclosing settings object compares captains by
 * calling this equals.
 */
package com.mivitia.models.gamereport;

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
     * Elements have no declared type, so Gson decodes them as generic maps, strings, booleans or
     * Double numbers. The list starts empty and is replaced, not copied, by the setter and
     * with-method.
     */
    @Expose
    private List<Object> specialSkills = new ArrayList<Object>();
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer shirtNumber;
    /**
     * Nested object from the shared basics package, decoded from its own JSON object and compared
     * through its equals.
     */
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    /**
     * Stays null when the JSON carries no such object; the getter returns the stored instance
     * itself.
     */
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
     *     The owner
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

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
     *     The teamId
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
     *     The specialSkills
     */
    public List<Object> getSpecialSkills() {
        // Returns the stored list itself, so changes through it alter this captain and its hash.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public Captain withSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
        return this;
    }

    /**
     * 
     * @return
     *     The lastPerformance
     */
    public Integer getLastPerfromance() {
        // Gson reads and writes the field, so the JSON key is lastPerformance as the field is
        // spelled, not the spelling in these accessor names; tools that derive property names from
        // accessors see lastPerfromance instead.
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerfromance
     *     The lastPerformance
     */
    public void setLastPerfromance(Integer lastPerfromance) {
        // Writes the field named lastPerformance, whatever the parameter is called.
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
     *     The shirtNumber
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
     * Each with-method assigns its field and returns this, so calls chain on one shared instance.
     */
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
     *     The playerId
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
     *     The age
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
        // Prints every field by name, delegating to the nested objects' and list's own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hash follows all current field values, including the list contents and nested objects,
        // so mutating any of them changes it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null and otherwise compares each field by its equals, so the skill
        // lists must match element by element in order.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
