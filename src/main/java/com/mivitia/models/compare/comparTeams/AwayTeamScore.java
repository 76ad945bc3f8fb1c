/*
 * Holds one side's match figures as six nullable Integer values, full time and half time for
 * score, chance and possession, each bound by Gson to a capitalised JSON key and reached through
 * getters, setters and chaining with* methods. toString, hashCode and equals all work by
 * reflection over the same six fields, so two instances are equal exactly when every field
 * matches, and any field added later joins all three automatically.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AwayTeamScore {

    /**
     * The JSON key is capitalised, so a payload that spells it fulltimeScore in lower camel case
     * would not bind, and the field would stay null.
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

    public Integer getFulltimeScore() {
        return fulltimeScore;
    }

    public void setFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
    }

    /**
     * Assigns on this same instance and returns it, so chained calls such as
     * withFulltimeScore(2).withHalftimeScore(1) fill one object rather than making a copy.
     */
    public AwayTeamScore withFulltimeScore(Integer fulltimeScore) {
        this.fulltimeScore = fulltimeScore;
        return this;
    }

    public Integer getHalftimeScore() {
        return halftimeScore;
    }

    public void setHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
    }

    public AwayTeamScore withHalftimeScore(Integer halftimeScore) {
        this.halftimeScore = halftimeScore;
        return this;
    }

    public Integer getFulltimeChance() {
        return fulltimeChance;
    }

    public void setFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
    }

    public AwayTeamScore withFulltimeChance(Integer fulltimeChance) {
        this.fulltimeChance = fulltimeChance;
        return this;
    }

    public Integer getHalftimeChance() {
        return halftimeChance;
    }

    public void setHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
    }

    public AwayTeamScore withHalftimeChance(Integer halftimeChance) {
        this.halftimeChance = halftimeChance;
        return this;
    }

    public Integer getFulltimePossession() {
        return fulltimePossession;
    }

    public void setFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
    }

    public AwayTeamScore withFulltimePossession(Integer fulltimePossession) {
        this.fulltimePossession = fulltimePossession;
        return this;
    }

    public Integer getHalftimePossession() {
        return halftimePossession;
    }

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
        // The hash comes from the mutable fields, so changing a value after the object is stored
        // in a HashSet or used as a HashMap key leaves it filed under the old hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // An object of an unrelated class compares unequal, even a HomeTeamScore holding the same
        // six numbers, and so does null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
