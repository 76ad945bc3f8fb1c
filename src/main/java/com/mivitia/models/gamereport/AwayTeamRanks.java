/*
 * Holds one side's compatibility and rank figures from a game report, plus a nested
 * man-of-the-match object, as a mutable bean that Gson maps by field name. Each value can be read
 * and written through a getter and setter or through a with-method that returns the same instance
 * for chaining. toString, hashCode and equals run by reflection over all declared fields, so they
 * always cover the full field set without listing it.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeamRanks {

    /**
     * Integer rather than int, so a figure missing from the JSON stays null instead of reading as
     * zero; callers doing arithmetic must handle null before unboxing.
     */
    @Expose
    private Integer defenderCompat;
    @Expose
    private Integer midfielderCompat;
    @Expose
    private Integer forwardCompat;
    @Expose
    private Integer teamCompat;
    @Expose
    private Integer defenderRank;
    @Expose
    private Integer midfielderRank;
    @Expose
    private Integer forwardRank;
    @Expose
    private Integer managerRank;
    /**
     * Nested object decoded by Gson from its own JSON object; null when the report has no such
     * entry.
     */
    @Expose
    private ManOfTheMatch manOfTheMatch;

    /**
     * 
     * @return
     *     The defenderCompat
     */
    public Integer getDefenderCompat() {
        return defenderCompat;
    }

    /**
     * 
     * @param defenderCompat
     *     The defenderCompat
     */
    public void setDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
    }

    /**
     * Mutates this instance and returns it instead of building a new one, so chained calls such as
     * withDefenderRank(1).withForwardRank(4) all act on one object.
     */
    public AwayTeamRanks withDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
        return this;
    }

    /**
     * 
     * @return
     *     The midfielderCompat
     */
    public Integer getMidfielderCompat() {
        return midfielderCompat;
    }

    /**
     * 
     * @param midfielderCompat
     *     The midfielderCompat
     */
    public void setMidfielderCompat(Integer midfielderCompat) {
        this.midfielderCompat = midfielderCompat;
    }

    public AwayTeamRanks withMidfielderCompat(Integer midfielderCompat) {
        this.midfielderCompat = midfielderCompat;
        return this;
    }

    /**
     * 
     * @return
     *     The forwardCompat
     */
    public Integer getForwardCompat() {
        return forwardCompat;
    }

    /**
     * 
     * @param forwardCompat
     *     The forwardCompat
     */
    public void setForwardCompat(Integer forwardCompat) {
        this.forwardCompat = forwardCompat;
    }

    public AwayTeamRanks withForwardCompat(Integer forwardCompat) {
        this.forwardCompat = forwardCompat;
        return this;
    }

    /**
     * 
     * @return
     *     The teamCompat
     */
    public Integer getTeamCompat() {
        return teamCompat;
    }

    /**
     * 
     * @param teamCompat
     *     The teamCompat
     */
    public void setTeamCompat(Integer teamCompat) {
        this.teamCompat = teamCompat;
    }

    public AwayTeamRanks withTeamCompat(Integer teamCompat) {
        this.teamCompat = teamCompat;
        return this;
    }

    /**
     * 
     * @return
     *     The defenderRank
     */
    public Integer getDefenderRank() {
        return defenderRank;
    }

    /**
     * 
     * @param defenderRank
     *     The defenderRank
     */
    public void setDefenderRank(Integer defenderRank) {
        this.defenderRank = defenderRank;
    }

    public AwayTeamRanks withDefenderRank(Integer defenderRank) {
        this.defenderRank = defenderRank;
        return this;
    }

    /**
     * 
     * @return
     *     The midfielderRank
     */
    public Integer getMidfielderRank() {
        return midfielderRank;
    }

    /**
     * 
     * @param midfielderRank
     *     The midfielderRank
     */
    public void setMidfielderRank(Integer midfielderRank) {
        this.midfielderRank = midfielderRank;
    }

    public AwayTeamRanks withMidfielderRank(Integer midfielderRank) {
        this.midfielderRank = midfielderRank;
        return this;
    }

    /**
     * 
     * @return
     *     The forwardRank
     */
    public Integer getForwardRank() {
        return forwardRank;
    }

    /**
     * 
     * @param forwardRank
     *     The forwardRank
     */
    public void setForwardRank(Integer forwardRank) {
        this.forwardRank = forwardRank;
    }

    public AwayTeamRanks withForwardRank(Integer forwardRank) {
        this.forwardRank = forwardRank;
        return this;
    }

    /**
     * 
     * @return
     *     The managerRank
     */
    public Integer getManagerRank() {
        return managerRank;
    }

    /**
     * 
     * @param managerRank
     *     The managerRank
     */
    public void setManagerRank(Integer managerRank) {
        this.managerRank = managerRank;
    }

    public AwayTeamRanks withManagerRank(Integer managerRank) {
        this.managerRank = managerRank;
        return this;
    }

    /**
     * 
     * @return
     *     The manOfTheMatch
     */
    public ManOfTheMatch getManOfTheMatch() {
        // Hands back the stored object itself, so changes made to it are seen by this instance.
        return manOfTheMatch;
    }

    /**
     * 
     * @param manOfTheMatch
     *     The manOfTheMatch
     */
    public void setManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    public AwayTeamRanks withManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    @Override
    public String toString() {
        // Output lists every field by name; the nested object appears through its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection covers every field, so changing any figure after the object is stored as a
        // hash key changes its bucket and later lookups miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares each field with its value's equals; two Integers with the same value are equal
        // even when they are different objects, and a null field equals only a null field.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
