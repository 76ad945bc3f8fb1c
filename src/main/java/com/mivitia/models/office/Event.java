/*
 * Records one entry tied to a team id as a Gson-exposed bean, holding a type number, separate
 * income and outcome amounts, and date and text strings. Setters and chaining with-methods store
 * values unchanged, and reflection-based equals, hashCode and toString cover all six fields.
 */
package com.mivitia.models.office;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Event {

    @Expose
    private Integer transTypeId;
    /**
     * Income and outcome are stored as two separate values and nothing here nets one against the
     * other, so a caller needing their difference computes it, for example 500 and 200 give 300.
     */
    @Expose
    private Integer income;
    @Expose
    private Integer outcome;
    @Expose
    private Integer teamId;
    /**
     * Held as the raw JSON string, and nothing here parses it.
     */
    @Expose
    private String transDate;
    @Expose
    private String transText;

    /**
     * 
     * @return
     *     The transTypeId
     */
    public Integer getTransTypeId() {
        return transTypeId;
    }

    /**
     * 
     * @param transTypeId
     *     The transTypeId
     */
    public void setTransTypeId(Integer transTypeId) {
        this.transTypeId = transTypeId;
    }

    public Event withTransTypeId(Integer transTypeId) {
        this.transTypeId = transTypeId;
        return this;
    }

    /**
     * 
     * @return
     *     The income
     */
    public Integer getIncome() {
        return income;
    }

    /**
     * 
     * @param income
     *     The income
     */
    public void setIncome(Integer income) {
        this.income = income;
    }

    /**
     * Sets the amount on this Event and returns it, allowing new
     * Event().withIncome(500).withOutcome(200).
     */
    public Event withIncome(Integer income) {
        this.income = income;
        return this;
    }

    /**
     * 
     * @return
     *     The outcome
     */
    public Integer getOutcome() {
        return outcome;
    }

    /**
     * 
     * @param outcome
     *     The outcome
     */
    public void setOutcome(Integer outcome) {
        this.outcome = outcome;
    }

    public Event withOutcome(Integer outcome) {
        this.outcome = outcome;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Event withTeamId(Integer teamId) {
        this.teamId = teamId;
        return this;
    }

    /**
     * 
     * @return
     *     The transDate
     */
    public String getTransDate() {
        return transDate;
    }

    /**
     * 
     * @param transDate
     *     The transDate
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public Event withTransDate(String transDate) {
        this.transDate = transDate;
        return this;
    }

    /**
     * 
     * @return
     *     The transText
     */
    public String getTransText() {
        return transText;
    }

    /**
     * 
     * @param transText
     *     The transText
     */
    public void setTransText(String transText) {
        this.transText = transText;
    }

    public Event withTransText(String transText) {
        this.transText = transText;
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
     * Two Events with the same six field values are equal even when they were parsed from separate
     * entries, so a Set of Events keeps only one of such duplicates.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
