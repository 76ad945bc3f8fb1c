/*
 * Holds one opponent player: id, Name, age, skill, last performance, face image URL, a list of
 * special-skill codes, a Status and a preferred position. Status and PrefPlayPosition resolve to
 * this package's classes, which carry fewer fields than the last-five ones. Equality and hashing
 * cover all nine fields in declaration order.
 */
package com.mivitia.models.compare.opponentSquad;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one player of an opponent's squad.
 */
public class PlayerList {

    @Expose
    private Integer playerId;
    @Expose
    private Name name;
    @Expose
    private Integer age;
    @Expose
    private Integer skill;
    @Expose
    private Integer lastPerformance;
    @Expose
    private String faceImageUrl;
    /**
     * Empty by default, so a missing key gives an empty list. Entries keep their JSON order and
     * are compared in that order.
     */
    @Expose
    private List<Integer> specialSkills = new ArrayList<Integer>();
    /**
     * Resolves to opponentSquad.Status, which holds only a type and a text.
     */
    @Expose
    private Status status;
    /**
     * Resolves to opponentSquad.PrefPlayPosition, which holds an id and a full name.
     */
    @Expose
    private PrefPlayPosition prefPlayPosition;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getSkill() {
        return skill;
    }

    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public Integer getLastPerformance() {
        return lastPerformance;
    }

    public void setLastPerformance(Integer lastPerformance) {
        this.lastPerformance = lastPerformance;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public List<Integer> getSpecialSkills() {
        return specialSkills;
    }

    public void setSpecialSkills(List<Integer> specialSkills) {
        this.specialSkills = specialSkills;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public PrefPlayPosition getPrefPlayPosition() {
        return prefPlayPosition;
    }

    public void setPrefPlayPosition(PrefPlayPosition prefPlayPosition) {
        this.prefPlayPosition = prefPlayPosition;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Nested objects add their own hash codes and the skills list adds its List hashCode, so a
        // change inside Status or the position also changes this value.
        return new HashCodeBuilder().append(playerId).append(name).append(age).append(skill).append(lastPerformance).append(faceImageUrl).append(specialSkills).append(status).append(prefPlayPosition).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PlayerList) == false) {
            return false;
        }
        PlayerList rhs = ((PlayerList) other);
        // Runs nine checks in field order. Player ids alone do not decide equality, so two
        // snapshots of the same player with different skill values are unequal.
        return new EqualsBuilder().append(playerId, rhs.playerId).append(name, rhs.name).append(age, rhs.age).append(skill, rhs.skill).append(lastPerformance, rhs.lastPerformance).append(faceImageUrl, rhs.faceImageUrl).append(specialSkills, rhs.specialSkills).append(status, rhs.status).append(prefPlayPosition, rhs.prefPlayPosition).isEquals();
    }

}
