/*
 * Carries one side's half-time and full-time score, chance and possession figures as boxed
 * Integers read from JSON whose keys start with a capital letter. The @SerializedName annotations
 * tie those keys to the camel-case fields, and the usual get, set and chaining with-methods plus
 * reflective equals, hashCode and toString make up the rest.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HomeTeamScore {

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
    /**
     * Each half-time and full-time value is stored on its own; nothing here derives one from
     * another or compares them.
     */
    @Expose
    @SerializedName("HalftimeScore")
    private Integer halftimeScore;

    public Integer getFulltimeScore() {
        return fulltimeScore;
    }

    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Sets the score and returns this, so a result can be built in one expression, e.g. new
     * HomeTeamScore().withHalftimeScore(1).withFulltimeScore(2).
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
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all six values with equals, so a score whose halftimeScore is null differs from
        // one whose halftimeScore is 0.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
