/*
 * Holds a set of Integer compat and rank figures for defender, midfielder, forward, team and
 * manager, plus one nested man-of-the-match object, all read and written by Gson under their Java
 * field names. Fields change only through setters, chainable with-methods or Gson. Equality,
 * hashing and the string form all come from reflection over every field, so the nested object
 * takes part through its own equals, hashCode and toString.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor or field initializers, so every value, including the nested object, is null until
 * JSON or a setter supplies it.
 */
public class AwayTeamRanks {
    /**
     * Boxed Integer so that a key absent from the JSON stays null rather than 0; unboxing it into
     * an int without a null check throws NullPointerException.
     */
    @Expose
    private Integer defenderCompat;
    @Expose
    private Integer defenderRank;
    @Expose
    private Integer midfielderCompat;
    @Expose
    private Integer midfielderRank;
    @Expose
    private Integer forwardCompat;
    @Expose
    private Integer forwardRank;
    @Expose
    private Integer teamCompat;
    @Expose
    private Integer managerRank;
    /**
     * Nested object parsed by Gson from a JSON object under the key manOfTheMatch; it stays null
     * when that key is missing.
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
     * Sets the field and returns this rather than a copy, so a chain such as
     * ranks.withDefenderRank(3).withForwardRank(5) changes ranks itself, as seen by every holder
     * of that reference.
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
        // Returns the instance held here, not a copy, so changes made through it show up when this
        // object is printed or compared.
        return manOfTheMatch;
    }

    /**
     * 
     * @param manOfTheMatch
     *     The manOfTheMatch
     */
    public void setManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        // Stores the given reference as is; null is accepted and later makes the getter return
        // null.
        this.manOfTheMatch = manOfTheMatch;
    }

    public AwayTeamRanks withManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, identity hash and every field, with the nested object rendered by
        // its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Combines every non-static, non-transient field, the nested object through its own
        // hashCode. Changing any field after use as a map key or set element leaves the entry
        // unreachable by lookup.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true only when every field matches by reflection, with the nested object
        // compared through its equals; a null argument or an unrelated class gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
