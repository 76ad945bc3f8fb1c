/*
 * Carries eight Integer compatibility and rank values and a nested ManOfTheMatch. The field names
 * and access pattern match AwayTeamRanks, but the nested field is typed ManOfTheMatch rather than
 * ManOfTheMatch_. Gson fills the fields by reflection and bypasses the setters, and code can also
 * use the void setters or the chaining with-methods, which modify and return this instance. The
 * string form, hash and equality are all derived by reflection from the same nine fields.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * JSON keys come straight from the field names. "forwardCompat": 7 sets forwardCompat to 7, while
 * "ForwardCompat" is ignored because Gson matches names case-sensitively.
 */
public class HomeTeamRanks {

    /**
     * An absent key leaves the boxed value null rather than 0, so arithmetic on a getter result
     * needs a null check.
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
     * This field's type decides which JSON shape Gson expects under the manOfTheMatch key and
     * whose equals is used when two ranks objects are compared.
     */
    @Expose
    private ManOfTheMatch manOfTheMatch;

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
     * Returns the receiver, so chaining on an instance that is shared elsewhere changes it for
     * every holder.
     */
    public HomeTeamRanks withDefenderCompat(Integer defenderCompat) {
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

    public HomeTeamRanks withMidfielderCompat(Integer midfielderCompat) {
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

    public HomeTeamRanks withForwardCompat(Integer forwardCompat) {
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

    public HomeTeamRanks withTeamCompat(Integer teamCompat) {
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

    public HomeTeamRanks withDefenderRank(Integer defenderRank) {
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

    public HomeTeamRanks withMidfielderRank(Integer midfielderRank) {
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

    public HomeTeamRanks withForwardRank(Integer forwardRank) {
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

    public HomeTeamRanks withManagerRank(Integer managerRank) {
        this.managerRank = managerRank;
        return this;
    }

    /**
     * @return     The manOfTheMatch
     */
    public ManOfTheMatch getManOfTheMatch() {
        return manOfTheMatch;
    }

    /**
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
        // Prints the class name, identity hash and every field in brackets, with nested objects
        // rendered by their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Changing any field after the object is placed in a hash-based collection leaves it under
        // the old hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // False for null and for an AwayTeamRanks even with equal values, because the classes are
        // unrelated. The nested ManOfTheMatch is compared by its own equals.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
