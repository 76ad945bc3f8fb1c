/*
 * Holds a String name and two Integer values, hardness and skill, bound by Gson to JSON keys equal
 * to the field names. It offers setters, chaining with-methods, and toString, hashCode and equals
 * derived by reflection.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    /**
     * An absent name key leaves null, not an empty string, so string calls on getName() need a
     * null check.
     */
    @Expose
    private String name;
    @Expose
    private Integer hardness;
    @Expose
    private Integer skill;

    /**
     * @return     The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this same instance after assigning, so new Referee().withName(n).withSkill(4) builds
     * one object step by step.
     */
    public Referee withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return     The hardness
     */
    public Integer getHardness() {
        return hardness;
    }

    /**
     * @param hardness
     *     The hardness
     */
    public void setHardness(Integer hardness) {
        this.hardness = hardness;
    }

    public Referee withHardness(Integer hardness) {
        this.hardness = hardness;
        return this;
    }

    /**
     * @return     The skill
     */
    public Integer getSkill() {
        return skill;
    }

    /**
     * @param skill
     *     The skill
     */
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

    @Override
    public boolean equals(Object other) {
        // Two referees are equal only when name, hardness and skill all match, with null equal to
        // null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
