/*
 * Holds eight Integer compatibility and rank values plus one nested ManOfTheMatch_ object, which
 * Gson reads from and writes to JSON and callers read through getters. A value can be set in three
 * ways. Gson writes the field directly by reflection without calling a setter, a void setter
 * assigns it, or a with-method assigns it and returns the same instance for chaining. toString,
 * hashCode and equals all reflect over the same fields, so a field added later is picked up by all
 * three.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeamRanks {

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
     * equals and hashCode reach this object through its own equals and hashCode, so two ranks
     * objects match only as far as ManOfTheMatch_ defines equality.
     */
    @Expose
    private ManOfTheMatch_ manOfTheMatch;

    /**
     * @return     The defenderCompat
     */
    public Integer getDefenderCompat() {
        return defenderCompat;
    }

    /**
     * @param defenderCompat
     *     The defenderCompat
     */
    public void setDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
    }

    /**
     * Mutates this object rather than returning a copy. new
     * AwayTeamRanks().withDefenderRank(3).withForwardRank(5) ends with both values on the one
     * instance.
     */
    public AwayTeamRanks withDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
        return this;
    }

    /**
     * @return     The midfielderCompat
     */
    public Integer getMidfielderCompat() {
        return midfielderCompat;
    }

    /**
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
     * @return     The forwardCompat
     */
    public Integer getForwardCompat() {
        return forwardCompat;
    }

    /**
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
     * @return     The teamCompat
     */
    public Integer getTeamCompat() {
        return teamCompat;
    }

    /**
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
     * @return     The defenderRank
     */
    public Integer getDefenderRank() {
        return defenderRank;
    }

    /**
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
     * @return     The midfielderRank
     */
    public Integer getMidfielderRank() {
        return midfielderRank;
    }

    /**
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
     * @return     The forwardRank
     */
    public Integer getForwardRank() {
        return forwardRank;
    }

    /**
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
     * @return     The managerRank
     */
    public Integer getManagerRank() {
        return managerRank;
    }

    /**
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
     * @return     The manOfTheMatch
     */
    public ManOfTheMatch_ getManOfTheMatch() {
        return manOfTheMatch;
    }

    /**
     * @param manOfTheMatch
     *     The ManOfTheMatch
     */
    public void setManOfTheMatch(ManOfTheMatch_ manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    public AwayTeamRanks withManOfTheMatch(ManOfTheMatch_ manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    @Override
    public String toString() {
        // Uses the builder's default style: the class name and identity hash, then each field name
        // and value in brackets, with null printed for unset fields.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Every field feeds the hash. Changing a value after the object is stored as a set element
        // or map key leaves it filed under its old hash, where lookups will miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null and for an object of an unrelated class, so an AwayTeamRanks
        // never equals a HomeTeamRanks that holds the same numbers. A field that is null on both
        // sides counts as equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
