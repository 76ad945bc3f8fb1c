/*
 * Holds a team's full-time and half-time score, chance and possession figures as Integers mapped
 * from JSON. Each field carries an explicit @SerializedName with a capitalized key, so Gson reads
 * and writes keys such as FulltimeScore while the Java names stay lower camel case. Only getters,
 * setters and chaining with-methods act on the values, and equality, hashing and printing reflect
 * over all six fields.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamScore {

    /**
     * The quoted key, not the field name, must match the JSON. Renaming the Java field keeps the
     * binding, while editing the string changes which key is read.
     */
    @SerializedName("FulltimeScore")
    @Expose
    private Integer fulltimeScore;
    @SerializedName("HalftimeScore")
    @Expose
    private Integer halftimeScore;
    /**
     * Chance and possession are stored as received; nothing here checks that half-time values stay
     * at or below full-time ones, or that possession lies in any range.
     */
    @SerializedName("FulltimeChance")
    @Expose
    private Integer fulltimeChance;
    @SerializedName("HalftimeChance")
    @Expose
    private Integer halftimeChance;
    @SerializedName("FulltimePossession")
    @Expose
    private Integer fulltimePossession;
    @SerializedName("HalftimePossession")
    @Expose
    private Integer halftimePossession;

    /**
     * 
     * @return
     *     The fulltimeScore
     */
    public Integer getFulltimeScore() {
        // Returns null when the key was absent from the JSON, so unboxing into an int needs a null
        // check first.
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
     * Sets the field on this object and returns it, so a chain such as
     * withFulltimeScore(2).withHalftimeScore(1) fills one instance.
     */
    public HomeTeamScore withFulltimeScore(Integer fulltimeScore) {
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

    public HomeTeamScore withHalftimeScore(Integer halftimeScore) {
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

    public HomeTeamScore withFulltimeChance(Integer fulltimeChance) {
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

    public HomeTeamScore withHalftimeChance(Integer halftimeChance) {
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

    public HomeTeamScore withFulltimePossession(Integer fulltimePossession) {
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

    public HomeTeamScore withHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name followed by each field and its value, found by reflection.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The hash uses all six values, so changing one after inserting the score into a HashSet
        // makes it unreachable there.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares all six values; two scores with the same full-time numbers but
        // different half-time numbers are unequal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
