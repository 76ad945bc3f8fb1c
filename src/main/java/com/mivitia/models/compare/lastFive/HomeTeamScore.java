/*
 * Carries one side's halftime and fulltime score, chance and possession figures, which Gson maps
 * from capitalised JSON keys onto lower-camel-case fields. Values are stored as given and are
 * reached through getters, setters and chaining with-methods. Equality, hashing and text form come
 * from reflection over the six fields.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamScore {

    /**
     * SerializedName makes Gson read and write the key FulltimeChance instead of the field name.
     * Without it, a JSON object using the capitalised key would leave this field null. Renaming
     * the Java field keeps the JSON key unchanged.
     */
    @Expose
    @SerializedName("FulltimeChance")
    private Integer fulltimeChance;
    @Expose
    @SerializedName("FulltimePossession")
    private Integer fulltimePossession;
    @Expose
    @SerializedName("FulltimeScore")
    private Integer fulltimeScore;
    /**
     * The halftime figures are independent fields, and nothing checks that a halftime score stays
     * at or below the fulltime score.
     */
    @Expose
    @SerializedName("HalftimeChance")
    private Integer halftimeChance;
    @Expose
    @SerializedName("HalftimePossession")
    private Integer halftimePossession;
    @Expose
    @SerializedName("HalftimeScore")
    private Integer halftimeScore;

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
     * Sets the field and returns this same object, so one instance can be filled in a chain such
     * as withHalftimeScore(1).withFulltimeScore(2).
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
        // Prints the Java field names, such as fulltimeScore, not the capitalised JSON keys.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all six fields by equals. A score of 2 and a null score differ, and a field
        // that was never set does not count as zero.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
