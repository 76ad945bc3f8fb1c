/*
 * Holds eight Integer figures and a nested ManOfTheMatch_ object as a Gson data object keyed by
 * field name, with the same field names as gamereport.HomeTeamRanks but as a distinct class in
 * another package. Because the two types are unrelated, values cannot be assigned across without
 * copying each field, and equals between them always returns false. Boxed fields are null for
 * absent keys, and the with methods change this instance and return it. toString, hashCode and
 * equals use reflection over the declared fields.
 */
package com.mivitia.models.gamereportfull;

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
    /**
     * Rank values are independent of the Compat values above; no setter derives or bounds one from
     * another, so teamCompat 0 with defenderRank 1, for example, is accepted as is.
     */
    @Expose
    private Integer defenderRank;
    @Expose
    private Integer midfielderRank;
    @Expose
    private Integer forwardRank;
    @Expose
    private Integer managerRank;
    /**
     * The type is ManOfTheMatch_ from this package, not the gamereport ManOfTheMatch, so an object
     * taken from a HomeTeamRanks cannot be passed to setManOfTheMatch here.
     */
    @Expose
    private ManOfTheMatch_ manOfTheMatch;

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
     * Sets the field on this object and returns it; calling it on a shared instance changes that
     * instance for every holder of the reference.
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
    public ManOfTheMatch_ getManOfTheMatch() {
        return manOfTheMatch;
    }

    /**
     * 
     * @param manOfTheMatch
     *     The manOfTheMatch
     */
    public void setManOfTheMatch(ManOfTheMatch_ manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    public AwayTeamRanks withManOfTheMatch(ManOfTheMatch_ manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    /**
     * Output has the form AwayTeamRanks@hash[defenderCompat=...,...], with <null> printed for
     * unset fields.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Stays consistent with equals because both read the same fields; changing any field after
     * storing the object in a hashed collection leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
