/*
 * Carries a player's status as an integer type, a text and a list of date strings, with equality
 * over all three.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player's status object in the last-five JSON.
 */
public class Status {

    @Expose
    private Integer type;
    @Expose
    private String text;
    /**
     * Starts empty, so a status parsed without dates equals one built in code with no dates, but
     * not one whose dates were set to null.
     */
    @Expose
    private List<String> dates = new ArrayList<String>();

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The list adds its own hashCode, which depends on element order, so the same dates in a
        // different order usually give a different hash.
        return new HashCodeBuilder().append(type).append(text).append(dates).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Status) == false) {
            return false;
        }
        Status rhs = ((Status) other);
        return new EqualsBuilder().append(type, rhs.type).append(text, rhs.text).append(dates, rhs.dates).isEquals();
    }

}
