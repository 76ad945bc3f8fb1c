/*
 * Holds one side's compatibility and rank figures, plus a nested man-of-the-match object, as Gson
 * maps them from JSON; Game uses it for its homeTeamRanks field. Each value is stored exactly as
 * received, and it is reached through getters, setters and chaining with-methods that return this
 * object. Equality, hashing and text form are computed by reflection over all fields.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamRanks {
    /**
     * The compat and rank values are plain Integers with no range check and no link between them.
     * Nothing here computes one from another, so each value comes only from the JSON or a setter.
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
     * A nested object filled from the JSON object under the key manOfTheMatch. It takes part in
     * equals and hashCode through its own methods.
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
     * Returns this same instance after setting the field, which allows chains such as new
     * HomeTeamRanks().withDefenderRank(3).withForwardRank(5).
     */
    public HomeTeamRanks withDefenderCompat(Integer defenderCompat) {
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

    public HomeTeamRanks withMidfielderCompat(Integer midfielderCompat) {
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

    public HomeTeamRanks withForwardCompat(Integer forwardCompat) {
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

    public HomeTeamRanks withTeamCompat(Integer teamCompat) {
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

    public HomeTeamRanks withDefenderRank(Integer defenderRank) {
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

    public HomeTeamRanks withMidfielderRank(Integer midfielderRank) {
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

    public HomeTeamRanks withForwardRank(Integer forwardRank) {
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

    public HomeTeamRanks withManagerRank(Integer managerRank) {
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
        // Every field feeds this hash and the equality check below, so changing a field after the
        // object goes into a hash-based collection makes later lookups miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Null or an object of an unrelated class yields false. Otherwise each field is compared
        // by equals, with null equal only to null, so a managerRank of 4 against 5 makes two rank
        // sets unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
