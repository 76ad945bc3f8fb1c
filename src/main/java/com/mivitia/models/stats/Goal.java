/*
 * Carries one named goal statistic: scored and conceded counts plus a Double percentage for each.
 * Gson can read and write it, and callers build it through setters or through with-methods that
 * return the same instance for chaining. Text, hashing and equality come from commons-lang
 * reflection over the five fields.
 */
package com.mivitia.models.stats;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Goal {

    /**
     * Stored apart from scored: nothing computes it, so a count of 3 can sit beside any
     * percentage, including null.
     */
    @Expose
    private Double scoredProcent;
    @Expose
    private Integer scored;
    @Expose
    private Double concededProcent;
    @Expose
    private Integer conceded;
    @Expose
    private String name;

    public Double getScoredProcent() {
        return scoredProcent;
    }

    public void setScoredProcent(Double scoredProcent) {
        this.scoredProcent = scoredProcent;
    }

    public Goal withScoredProcent(Double scoredProcent) {
        this.scoredProcent = scoredProcent;
        return this;
    }

    public Integer getScored() {
        return scored;
    }

    public void setScored(Integer scored) {
        this.scored = scored;
    }

    public Goal withScored(Integer scored) {
        this.scored = scored;
        return this;
    }

    public Double getConcededProcent() {
        return concededProcent;
    }

    public void setConcededProcent(Double concededProcent) {
        this.concededProcent = concededProcent;
    }

    public Goal withConcededProcent(Double concededProcent) {
        this.concededProcent = concededProcent;
        return this;
    }

    public Integer getConceded() {
        return conceded;
    }

    public void setConceded(Integer conceded) {
        this.conceded = conceded;
    }

    public Goal withConceded(Integer conceded) {
        this.conceded = conceded;
        return this;
    }

    /**
     * The name takes part in equality like every other field, so two entries with the same counts
     * but different names are unequal.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Goal withName(String name) {
        this.name = name;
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
        // Double fields compare through Double.equals, so 0.0 and -0.0 differ while two NaN values
        // count as equal; a null argument returns false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
