/*
 * Stores six nullable Integer figures for full time and half time score, chance and possession,
 * keyed to the same capitalised JSON names as HomeTeamScore and AwayTeamScore. CompareTeam holds
 * one of these, and its reflection-based equals and hashCode reach these fields through the
 * overrides at the end of this class.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team1Score {

    /**
     * The explicit key is needed because the JSON name starts with an upper-case letter, and
     * Gson's default naming would otherwise look for fulltimeScore.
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
     * A missing key leaves null, so arithmetic such as getFulltimeScore() - getHalftimeScore()
     * throws NullPointerException unless both keys were present.
     */
    public Integer getFulltimeScore() {
        return fulltimeScore;
    }

    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Writes into this instance and returns it, so the returned reference is the same object, not
     * a modified copy.
     */
    public Team1Score withFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
        return this;
    }

    public Integer getHalftimeScore() {
        return halftimeScore;
    }

    public void setHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
    }

    public Team1Score withHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
        return this;
    }

    public Integer getFulltimeChance() {
        return fulltimeChance;
    }

    public void setFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
    }

    public Team1Score withFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
        return this;
    }

    public Integer getHalftimeChance() {
        return halftimeChance;
    }

    public void setHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
    }

    public Team1Score withHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
        return this;
    }

    public Integer getFulltimePossession() {
        return fulltimePossession;
    }

    public void setFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
    }

    public Team1Score withFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
        return this;
    }

    public Integer getHalftimePossession() {
        return halftimePossession;
    }

    public void setHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
    }

    public Team1Score withHalftimePossession(Integer halftimePossession) {
        this.halftimePossession = halftimePossession;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field by name, for example fulltimeScore=2 beside halftimeScore=<null> when
        // only one was set.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field through reflection. A HomeTeamScore with identical values
        // belongs to a different, unrelated class, so the result is false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
