/*
 * Holds six Integer figures that Gson maps to capitalized JSON keys, paired as full-time and
 * half-time values of score, chance and possession. Values come in through setters, chainable
 * with-methods or Gson itself. Equality, hashing and printing all use reflection over these
 * fields.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor or initializers, so every field starts null until JSON or a setter fills it.
 */
public class Team2Score {
    /**
     * Gson reads and writes the key FulltimeScore with a capital F; a lowercase fulltimeScore key
     * in the input matches nothing and leaves the field null. The other five fields follow the
     * same pattern.
     */
    @Expose
    @SerializedName("FulltimeScore")
    private Integer fulltimeScore;
    @Expose
    @SerializedName("HalftimeScore")
    private Integer halftimeScore;
    @Expose
    @SerializedName("FulltimeChance")
    private Integer fulltimeChance;
    @Expose
    @SerializedName("HalftimeChance")
    private Integer halftimeChance;
    @Expose
    @SerializedName("FulltimePossession")
    private Integer fulltimePossession;
    @Expose
    @SerializedName("HalftimePossession")
    private Integer halftimePossession;

    /**
     * 
     * @return
     *     The fulltimeScore
     */
    public Integer getFulltimeScore() {
        return fulltimeScore;
    }

    /**
     * 
     * @param fulltimeScore
     *     The FulltimeScore
     */
    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Assigns like the setter, then returns this, so a score can be built in one chained
     * expression, for example new Team2Score().withFulltimeScore(2).withHalftimeScore(1).
     */
    public Team2Score withFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
        return this;
    }

    /**
     * 
     * @return
     *     The halftimeScore
     */
    public Integer getHalftimeScore() {
        return halftimeScore;
    }

    /**
     * 
     * @param halftimeScore
     *     The HalftimeScore
     */
    public void setHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
    }

    public Team2Score withHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
        return this;
    }

    /**
     * 
     * @return
     *     The fulltimeChance
     */
    public Integer getFulltimeChance() {
        return fulltimeChance;
    }

    /**
     * 
     * @param fulltimeChance
     *     The FulltimeChance
     */
    public void setFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
    }

    public Team2Score withFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
        return this;
    }

    /**
     * 
     * @return
     *     The halftimeChance
     */
    public Integer getHalftimeChance() {
        return halftimeChance;
    }

    /**
     * 
     * @param halftimeChance
     *     The HalftimeChance
     */
    public void setHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
    }

    public Team2Score withHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
        return this;
    }

    /**
     * 
     * @return
     *     The fulltimePossession
     */
    public Integer getFulltimePossession() {
        return fulltimePossession;
    }

    /**
     * 
     * @param fulltimePossession
     *     The FulltimePossession
     */
    public void setFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
    }

    public Team2Score withFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
        return this;
    }

    /**
     * 
     * @return
     *     The halftimePossession
     */
    public Integer getHalftimePossession() {
        return halftimePossession;
    }

    /**
     * 
     * @param halftimePossession
     *     The HalftimePossession
     */
    public void setHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
    }

    public Team2Score withHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
        return this;
    }

    @Override
    public String toString() {
        // Lists the class name, identity hash and all six fields, with null shown for values never
        // set.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Derived from all six fields, so two instances holding the same numbers hash alike, and
        // changing a value after the object is stored in a hash-based collection strands it there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the six fields by reflection and needs related classes: a Team2Score and an
        // AwayTeamScore holding the same six numbers are not equal, because neither class is an
        // instance of the other.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
