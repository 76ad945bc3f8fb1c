/*
 * Describes a referee by a name and two integer ratings, exposed to Gson and handled through
 * getters, setters and chaining with-methods, with reflection-based equals, hashCode and toString.
 */
package com.mivitia.models.squadtactics;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    /**
     * Integer rather than int, so a rating missing from the JSON is null rather than 0 and must be
     * checked before unboxing.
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

    @Override
    public boolean equals(Object other) {
        // Two referees are equal only when name, hardness and skill all match, with null matching
        // null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
