/*
 * Carries six nullable Integer match figures with the same shape and JSON keys as AwayTeamScore
 * and Team1Score, but because it is a separate class it never compares equal to them. The getters,
 * setters and chaining with* methods all read or write the same fields, and the reflection-based
 * toString, hashCode and equals cover each one.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamScore {

    /**
     * Gson matches these capitalised keys exactly, so FulltimeScore in the payload fills this
     * field while fulltimeScore would be ignored.
     */
    @SerializedName("FulltimeScore")
    @Expose
    private Integer fulltimeScore;
    @SerializedName("HalftimeScore")
    @Expose
    private Integer halftimeScore;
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
     * Returns null when the key was missing from the JSON, and assigning the result straight to an
     * int unboxes it and throws NullPointerException.
     */
    public Integer getFulltimeScore() {
        return fulltimeScore;
    }

    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Mutates and returns this instance, so new
     * HomeTeamScore().withFulltimeScore(3).withFulltimePossession(55) yields one object holding
     * both values.
     */
    public HomeTeamScore withFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
        return this;
    }

    public Integer getHalftimeScore() {
        return halftimeScore;
    }

    public void setHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
    }

    public HomeTeamScore withHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
        return this;
    }

    public Integer getFulltimeChance() {
        return fulltimeChance;
    }

    public void setFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
    }

    public HomeTeamScore withFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
        return this;
    }

    public Integer getHalftimeChance() {
        return halftimeChance;
    }

    public void setHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
    }

    public HomeTeamScore withHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
        return this;
    }

    public Integer getFulltimePossession() {
        return fulltimePossession;
    }

    public void setFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
    }

    public HomeTeamScore withFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
        return this;
    }

    public Integer getHalftimePossession() {
        return halftimePossession;
    }

    public void setHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
    }

    public HomeTeamScore withHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
        return this;
    }

    @Override
    public String toString() {
        // Lists each field by name with its value, including unset fields, through
        // ToStringBuilder's reflection.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal objects hash alike. A value
        // changed after the object goes into a hashed collection leaves that entry under the old
        // hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
