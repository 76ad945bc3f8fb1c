/*
 * Mutable data holder for one player record, with every field marked for Gson so that a Gson
 * instance built to honour @Expose reads and writes each of them under its Java field name. Each
 * property has a getter, a setter and a fluent with-method, and all three touch the same field
 * directly. The fields are wrapper types, so any key missing from the JSON leaves its field null,
 * except the skills list, which starts empty. toString, hashCode and equals are all computed by
 * reflection over the whole field set, so adding a field changes all three.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Player {

    /**
     * Boolean wrapper rather than boolean, so an absent key stays null; unboxing it in an if or
     * with ! throws NullPointerException.
     */
    @Expose
    private Boolean owner;
    @Expose
    private Integer teamId;
    /**
     * Starts as an empty list because Gson runs the implicit no-arg constructor, so a JSON object
     * with no specialSkills key gives an empty list rather than null.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    @Expose
    private String kitImageUrl;
    @Expose
    private Status status;
    @Expose
    private Integer shirtNumber;
    @Expose
    private Integer skill;
    @Expose
    private LineupPosition lineupPosition;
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
     * Kept as the raw String from the JSON; nothing here parses or checks its format.
     */
    @Expose
    private String fitDate;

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
     * Sets the field on this same instance and returns it, so calls can be chained; it does not
     * make a copy, and other holders of the reference see the change.
     */
    public Player withOwner(Boolean owner) {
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

    public Player withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The specialSkills
     */
    public List<Integer> getSpecialSkills() {
        // Returns the stored list itself, not a copy, so adding to it changes this player and its
        // hashCode and equals results.
        return specialSkills;
    }

    /**
     * 
     * @param specialSkills
     *     The specialSkills
     */
    public void setSpecialSkills(List<Integer> specialSkills) {
        // Stores the caller's reference; passing null replaces the empty default, and
        // getSpecialSkills then returns null.
        this.specialSkills = specialSkills;
    }

    public Player withSpecialSkills(List<Integer> specialSkills) {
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
     *     The kitImageUrl
     */
    public void setKitImageUrl(String kitImageUrl) {
        this.kitImageUrl = kitImageUrl;
    }

    public Player withKitImageUrl(String kitImageUrl) {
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
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public Player withStatus(Status status) {
        this.status = status;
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

    public Player withShirtNumber(Integer shirtNumber) {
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
     *     The skill
     */
    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public Player withSkill(Integer skill) {
        this.skill = skill;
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
     *     The lineupPosition
     */
    public void setLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
    }

    public Player withLineupPosition(LineupPosition lineupPosition) {
        this.lineupPosition = lineupPosition;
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

    public Player withName(Name name) {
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

    public Player withPlayerId(Integer playerId) {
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
     *     The faceImageUrl
     */
    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public Player withFaceImageUrl(String faceImageUrl) {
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
     *     The bodyImageUrl
     */
    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public Player withBodyImageUrl(String bodyImageUrl) {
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

    public Player withPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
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

    public Player withAge(Integer age) {
        this.age = age;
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
     *     The fitDate
     */
    public void setFitDate(String fitDate) {
        this.fitDate = fitDate;
    }

    public Player withFitDate(String fitDate) {
        this.fitDate = fitDate;
        return this;
    }
    
    /**
     * Lists every instance field by reflection, and nested objects such as the name appear through
     * their own toString.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Hashes all non-static, non-transient fields, so any setter or with-call changes the result;
     * a player mutated after being put in a HashSet or used as a HashMap key can no longer be
     * found there.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares each field in turn with its own equals, lists element by element, and returns false
     * for null or an object of an unrelated class; it agrees with hashCode because both cover the
     * same fields.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
