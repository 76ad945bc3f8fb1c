/*
 * Models a team captain from a game report: ids, age, shirt number, an owner flag, a Name, a
 * preferred-position object and a list of special skills. Gson fills the fields by reflection.
 * Since there is no @SerializedName, each JSON key is the field name itself, such as "playerId",
 * under Gson's default naming. Every field can also be set through a setter or a chaining
 * with-method on the same instance. equals, hashCode and toString reflect over all fields, nested
 * objects included.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Captain {

    @Expose
    private Integer age;
    @Expose
    private Name name;
    /**
     * This is a boxed Boolean with three states: true, false, or null when the key was absent. if
     * (getOwner()) throws NullPointerException in the null case, while
     * Boolean.TRUE.equals(getOwner()) does not.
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
     * Starts as an empty list. When Gson builds the object through the no-arg constructor and the
     * key is absent, the getter returns this empty list rather than null. Elements are typed
     * Object, so Gson decodes them into its generic maps, lists, strings, numbers or booleans.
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
     *     The Owner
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
     *     The specialSkills
     */
    public List<Object> getSpecialSkills() {
        // Returns the stored list itself, not a copy. Adding to or clearing the result changes
        // this captain, including its equality and hash.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The SpecialSkills
     */
    public void setSpecialSkills(List<Object> specialSkills) {
        // Stores the given reference as is. Passing null makes getSpecialSkills return null
        // afterwards, so the empty-list default no longer holds.
        this.specialSkills = specialSkills;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this captain.
     */
    public Captain withSpecialSkills(List<Object> specialSkills) {
        this.specialSkills = specialSkills;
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
     *     The prefPlayPosition
     */
    public PrefPlayPosition__ getPrefPlayPosition() {
        return prefPlayPosition;
    }

    /**
     * 
     * @param prefPlayPosition
     *     The PrefPlayPosition
     */
    public void setPrefPlayPosition(PrefPlayPosition__ prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    public Captain withPrefPlayPosition(PrefPlayPosition__ prefPlayPosition) {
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
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares specialSkills element by element, in order, via List.equals. Name and the
        // position object are compared through their own equals methods, so their rules decide
        // this result too.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
