/*
 * Holds a referee's name and two integer ratings as a mutable Gson-mapped bean with getters,
 * setters, chaining with-methods and reflection-based equality, hashing and toString.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    /**
     * hardness and skill are Integer wrappers, so they stay null when unset and unboxing them
     * throws NullPointerException.
     */
    @Expose
    private Integer hardness;
    @Expose
    private String name;
    @Expose
    private Integer skill;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Referee withName(String name) {
        this.name = name;
        return this;
    }

    public Integer getHardness() {
        return hardness;
    }

    public void setHardness(Integer hardness) {
        this.hardness = hardness;
    }

    public Referee withHardness(Integer hardness) {
        this.hardness = hardness;
        return this;
    }

    public Integer getSkill() {
        return skill;
    }

    public void setSkill(Integer skill) {
        this.skill = skill;
    }

    public Referee withSkill(Integer skill) {
        this.skill = skill;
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
     * Two referees are equal only when name, hardness and skill all match, with null counting as
     * equal to null.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
