/*
 * Describes a single player as held by HomeTactics: ids, age, shirt number, a Name, an owner flag,
 * a PrefPlayPosition__ value and an untyped list of special skills. Values come in through Gson on
 * @Expose fields and go out through get, set and chaining with-methods, and equals, hashCode and
 * toString are built by reflection over all eight fields.
 */
package com.mivitia.models.gamereportfull;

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
    private Name name;
    /**
     * A Boolean, so an absent value reads as null; test it with Boolean.TRUE.equals(getOwner())
     * when null should mean false.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition__ prefPlayPosition;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer teamId;
    /**
     * Declared as List<Object>, so Gson fills it with generic values such as maps for JSON objects
     * and Double for numbers; it starts empty until replaced.
     */
    @Expose
    private List<Object> specialSkills = new ArrayList<Object>();

    public Boolean getOwner() {
        return owner;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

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

    /**
     * Returns the live list, not a copy; changes to it alter this player's equality and hash.
     */
    public List<Object> getSpecialSkills() {
        return specialSkills;
    }

    public void setSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public PlayMaker withSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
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

    public PrefPlayPosition__ getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition__ prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public PlayMaker withPrefPlayPosition(PrefPlayPosition__ prefPlayPosition) {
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reads the current values of all fields, with the nested Name and PrefPlayPosition__
        // hashed through their own hashCode, so a player must not be changed while it serves as a
        // hash key.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
