/*
 * Holds six Integer figures for a team's full-time and half-time score, chance and possession as a
 * Gson data object. Each field has an explicit @SerializedName, so the JSON keys start with a
 * capital letter, and a payload using lowercase keys such as fulltimeScore leaves every field
 * null. Boxed fields stay null for any key the JSON omits. Setters and with methods both assign in
 * place, and the with form returns this for chaining. Equality, hashing and toString go through
 * reflection over the declared fields.
 */
package com.mivitia.models.gamereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamScore {

    /**
     * The SerializedName value is matched case-sensitively and is also used when writing, so
     * renaming the Java field leaves the JSON unchanged, but editing the string changes the key in
     * both directions.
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
    /**
     * Nothing here ties half-time values to full-time ones; halftimePossession may exceed
     * fulltimePossession, or be null while the other is set, because no setter checks either.
     */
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
     *     The fulltimeScore
     */
    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Assigns on this object and returns it, so new
     * HomeTeamScore().withHalftimeScore(1).withFulltimeScore(2) yields one instance with both set.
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
     *     The halftimeScore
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
     *     The fulltimeChance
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
     *     The halftimeChance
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
     *     The fulltimePossession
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
     *     The halftimePossession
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
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Compares all six fields by value through reflection; two scores with every field null are
     * equal, and an instance of another class is never equal.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
