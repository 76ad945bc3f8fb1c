/*
 * Holds a referee's name and two integer ratings as a Gson data object keyed by field name, with
 * fluent with setters and reflection-based toString, hashCode and equals; a missing key leaves its
 * field null.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    @Expose
    private String name;
    /**
     * hardness and skill are boxed, so a referee parsed without them has null values, and
     * arithmetic on the getters then throws NullPointerException on unboxing.
     */
    @Expose
    private Integer hardness;
    @Expose
    private Integer skill;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Referee withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The hardness
     */
    public Integer getHardness() {
        return hardness;
    }

    /**
     * 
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
     * Compares name, hardness and skill by value; the name match goes through String.equals, so it
     * is exact and case-sensitive.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
