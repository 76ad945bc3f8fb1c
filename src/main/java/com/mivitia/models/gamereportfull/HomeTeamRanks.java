/*
 * Groups per-line Integer ratings for one side of a game report (defender, midfielder and forward
 * rank and compat values, a team compat and a manager rank) together with a ManOfTheMatch object.
 * It is a plain Gson-mapped bean with get, set and chaining with-methods, and equals, hashCode and
 * toString work by reflection over all nine fields.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamRanks {

    /**
     * Every field is a boxed Integer or an object, so any value missing from the JSON stays null;
     * unboxing it into an int throws NullPointerException.
     */
    @Expose
    private Integer defenderCompat;
    @Expose
    private Integer defenderRank;
    @Expose
    private Integer forwardCompat;
    @Expose
    private Integer forwardRank;
    @Expose
    private ManOfTheMatch manOfTheMatch;
    @Expose
    private Integer managerRank;
    @Expose
    private Integer midfielderCompat;
    @Expose
    private Integer midfielderRank;
    /**
     * Nothing in the class ties teamCompat to the three per-line compat values; it is stored and
     * returned exactly as supplied.
     */
    @Expose
    private Integer teamCompat;

    public Integer getDefenderCompat() {
        return defenderCompat;
    }

    public void setDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
    }

    /**
     * Returns this after setting the field so calls chain, e.g. new
     * HomeTeamRanks().withDefenderRank(5).withManagerRank(3) yields one object with both values
     * set.
     */
    public HomeTeamRanks withDefenderCompat(Integer defenderCompat) {
        this.defenderCompat = defenderCompat;
        return this;
    }

    public Integer getMidfielderCompat() {
        return midfielderCompat;
    }

    public void setMidfielderCompat(Integer midfielderCompat) {
        this.midfielderCompat = midfielderCompat;
    }

    public HomeTeamRanks withMidfielderCompat(Integer midfielderCompat) {
        this.midfielderCompat = midfielderCompat;
        return this;
    }

    public Integer getForwardCompat() {
        return forwardCompat;
    }

    public void setForwardCompat(Integer forwardCompat) {
        this.forwardCompat = forwardCompat;
    }

    public HomeTeamRanks withForwardCompat(Integer forwardCompat) {
        this.forwardCompat = forwardCompat;
        return this;
    }

    public Integer getTeamCompat() {
        return teamCompat;
    }

    public void setTeamCompat(Integer teamCompat) {
        this.teamCompat = teamCompat;
    }

    public HomeTeamRanks withTeamCompat(Integer teamCompat) {
        this.teamCompat = teamCompat;
        return this;
    }

    public Integer getDefenderRank() {
        return defenderRank;
    }

    public void setDefenderRank(Integer defenderRank) {
        this.defenderRank = defenderRank;
    }

    public HomeTeamRanks withDefenderRank(Integer defenderRank) {
        this.defenderRank = defenderRank;
        return this;
    }

    public Integer getMidfielderRank() {
        return midfielderRank;
    }

    public void setMidfielderRank(Integer midfielderRank) {
        this.midfielderRank = midfielderRank;
    }

    public HomeTeamRanks withMidfielderRank(Integer midfielderRank) {
        this.midfielderRank = midfielderRank;
        return this;
    }

    public Integer getForwardRank() {
        return forwardRank;
    }

    public void setForwardRank(Integer forwardRank) {
        this.forwardRank = forwardRank;
    }

    public HomeTeamRanks withForwardRank(Integer forwardRank) {
        this.forwardRank = forwardRank;
        return this;
    }

    public Integer getManagerRank() {
        return managerRank;
    }

    public void setManagerRank(Integer managerRank) {
        this.managerRank = managerRank;
    }

    public HomeTeamRanks withManagerRank(Integer managerRank) {
        this.managerRank = managerRank;
        return this;
    }

    /**
     * Returns the held ManOfTheMatch reference itself, so changes made to it alter this object's
     * equality and hash.
     */
    public ManOfTheMatch getManOfTheMatch() {
        return manOfTheMatch;
    }

    public void setManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    public HomeTeamRanks withManOfTheMatch(ManOfTheMatch manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflects over the current field values, so two instances with identical ranks give the
        // same hash, and changing a rank after storing the object in a HashSet leaves it filed
        // under the old hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null or for an object whose class is unrelated to HomeTeamRanks;
        // otherwise every field must be equal, with null matching only null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
