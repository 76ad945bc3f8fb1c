/*
 * Mutable Gson-bound holder for a referee's name and two integer ratings, with getter, setter and
 * chaining with-method per field and reflection-based toString, hashCode and equals.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Referee {

    @Expose
    private String name;
    /**
     * Both ratings are Integer wrappers, so a missing JSON key leaves them null; nothing here
     * checks their range.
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

    /**
     * Mutates this instance and returns it for chaining; no copy is made.
     */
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
     * Compares all three fields by reflection, so two referees are equal only when name, hardness
     * and skill all match, nulls included.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }
}
