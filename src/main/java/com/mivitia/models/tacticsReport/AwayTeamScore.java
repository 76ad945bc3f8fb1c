/*
 * Holds a side's score, chances and possession at half time and full time as six Integers that
 * Gson maps from capitalised JSON keys. Each value has a getter, a setter and a chaining
 * with-method. Equality, hashing and printing come from reflection over the fields.
 */
package com.mivitia.models.tacticsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeamScore {

    @SerializedName("FulltimeScore")
    @Expose
    private Integer fulltimeScore;
    @SerializedName("HalftimeScore")
    @Expose
    private Integer halftimeScore;
    /**
     * Keys are case-sensitive, so a JSON key of "fulltimeChance" in lower case would not match and
     * would leave this field null.
     */
    @SerializedName("FulltimeChance")
    @Expose
    private Integer fulltimeChance;
    @SerializedName("HalftimeChance")
    @Expose
    private Integer halftimeChance;
    /**
     * No check ties half-time values to full-time values or keeps the two possession values within
     * any range; they are stored exactly as read or set.
     */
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
     * Returns this same instance after the assignment, so several with-calls can be chained to
     * fill one score object.
     */
    public AwayTeamScore withFulltimeScore(Integer fulltimeScore) {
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

    public AwayTeamScore withHalftimeScore(Integer halftimeScore) {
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

    public AwayTeamScore withFulltimeChance(Integer fulltimeChance) {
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

    public AwayTeamScore withHalftimeChance(Integer halftimeChance) {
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

    public AwayTeamScore withFulltimePossession(Integer fulltimePossession) {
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

    public AwayTeamScore withHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
        return this;
    }

    /**
     * Prints the Java field names rather than the capitalised JSON keys, e.g. fulltimeScore=2.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Taken from the current values of all six fields, so two scores with the same values,
        // including the same nulls, hash alike and also compare equal.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field by reflection. A null argument or an object of an unrelated
        // class gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
