/*
 * A mutable Gson-bound holder for a name and two Integer values, hardness and skill, each with a
 * getter, a setter and a chaining with-method that returns the same instance. No range or null
 * checks apply, and equals, hashCode and toString are derived by reflection over all three fields.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    @Expose
    private String name;
    @Expose
    private Integer hardness;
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

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Two referees are equal only when name, hardness and skill all match, nulls included; since
     * hashCode uses the same fields, changing any of them after storing a Referee in a hash-based
     * set breaks lookup.
     */
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
