/*
 * Carries one side's compatibility and rank numbers plus a nested ManOfTheMatch object, as
 * Gson-bound fields. Each has a getter, a setter and a with-method that returns this for chaining.
 * teamCompat is not computed from the three positional compat values, and every value is stored
 * exactly as supplied. Equality, hashing and printing come from reflection over all fields.
 */
package com.mivitia.models.tacticsReport;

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
     * Ranks and compat values are held as raw Integers, with no range check and no ordering check
     * between them.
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
     * Takes part in this class's equals and hashCode only through whatever equals and hashCode
     * ManOfTheMatch defines, since reflection calls those methods on the stored value.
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
     *     The DefenderCompat
     */
    public void setDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
    }

    /**
     * Sets the field on this instance and returns it, so calls chain. new
     * AwayTeamRanks().withDefenderRank(3).withForwardRank(5) gives one object with both ranks set
     * and the other fields null.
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
     *     The MidfielderCompat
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
     *     The ForwardCompat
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
     *     The TeamCompat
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
     *     The DefenderRank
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
     *     The MidfielderRank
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
     *     The ForwardRank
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
     *     The ManagerRank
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
        return manOfTheMatch;
    }

    /**
     * 
     * @param manOfTheMatch
     *     The ManOfTheMatch
     */
    public void setManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    /**
     * Stores the given reference without copying. Changes made later to that ManOfTheMatch are
     * visible here and alter this object's hash.
     */
    public AwayTeamRanks withManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    /**
     * Prints the class name, the identity hash and each field as name=value, showing null for
     * fields that were never set.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * A reflective hash over the current field values, so mutating an instance after putting it in
     * a hash-based collection makes the entry unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Objects are equal when all fields match pairwise, with null matching null. A null argument
     * or an unrelated object gives false.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
