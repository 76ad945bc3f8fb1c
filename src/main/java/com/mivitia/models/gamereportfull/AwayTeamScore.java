/*
 * Holds one side's match figures (chances, possession and score, each at halftime and at fulltime)
 * as nullable integers filled from JSON by Gson. Each field is read from its capitalized JSON key
 * through @SerializedName. Each value has a getter, a setter and a chaining with-method, and all
 * three act on the same field. Equality, hashing and printing all work by reflection over the six
 * fields, so two objects holding the same figures compare equal and hash alike.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeamScore {

    @Expose
    @SerializedName("FulltimeChance")
    private Integer fulltimeChance;
    @Expose
    @SerializedName("FulltimePossession")
    private Integer fulltimePossession;
    @Expose
    @SerializedName("FulltimeScore")
    private Integer fulltimeScore;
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
     * Sets the field on this same object and returns it, so calls chain. For example, new
     * AwayTeamScore().withFulltimeScore(2).withHalftimeScore(1) gives one object holding both
     * values.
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent. Changing a
        // field after the object is stored in a hash-based set or map changes its hash, so the
        // lookup no longer finds it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares every non-static, non-transient field by reflection. A null and a 0 in the same
        // field are unequal, so an absent score differs from a recorded 0. A null argument gives
        // false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
