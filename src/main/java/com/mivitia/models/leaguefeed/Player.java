/*
 * Models one player record read by Gson: boxed numbers, a list of integer codes, a nested name
 * object, a preferred-position object and two image URLs. Getters and setters read and write the
 * fields directly, with no checks or copies, so any value, null included, can be stored. equals
 * and hashCode cover every field except the two image URLs, while toString reflects over all of
 * them.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Player {

    /**
     * Every field is boxed, so a key absent from the JSON leaves null rather than 0 or false.
     * Unboxing such a value, as in int n = getShirtNumber(), throws NullPointerException.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Gson builds the object through its no-arg constructor, so this initialiser runs and an
     * absent key still yields an empty list. An explicit JSON null, or a null passed to the
     * setter, replaces the list with null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<>();
    @Expose
    private Integer lastPerformance;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private Integer transferType;
    @Expose
    private Name name;
    @Expose
    private Integer playerId;
    @Expose
    private PrefPlayPosition prefPlayPosition;
    @Expose
    private Integer age;
    @Expose
    private String faceImageUrl;
    @Expose
    private String bodyImageUrl;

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
     *     The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        // Returns the stored list itself, so edits made by the caller change this player and its
        // equals and hashCode results.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    /**
     * 
     * @return
     *     The lastPerformance
     */
    public Integer getLastPerfromance() {
        // Gson reads and writes the lastPerformance field directly, so these accessor names have
        // no effect on the JSON key.
        return lastPerformance;
    }

    /**
     * 
     * @param lastPerformance
     *     The lastPerformance
     */
    public void setLastPerfromance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // faceImageUrl and bodyImageUrl are left out here and in equals, so two players that
        // differ only in those URLs are equal and hash alike. A field added to one of the two
        // methods must be added to the other in the same way. Over eleven multiply-by-37 steps the
        // int arithmetic wraps around silently.
        return new HashCodeBuilder().append(owner).append(teamId).append(specialSkills).append(lastPerformance).append(shirtNumber).append(skill).append(transferType).append(name).append(playerId).append(prefPlayPosition).append(age).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof rejects null and other types but accepts a subclass instance, which then
        // compares equal if the eleven fields match.
        if ((other instanceof Player) == false) {
            return false;
        }
        Player rhs = ((Player) other);
        return new EqualsBuilder().append(owner, rhs.owner).append(teamId, rhs.teamId).append(specialSkills, rhs.specialSkills).append(lastPerformance, rhs.lastPerformance).append(shirtNumber, rhs.shirtNumber).append(skill, rhs.skill).append(transferType, rhs.transferType).append(name, rhs.name).append(playerId, rhs.playerId).append(prefPlayPosition, rhs.prefPlayPosition).append(age, rhs.age).isEquals();
    }

}
