/*
 * Models a player's status as an Integer type, a text and a list of date strings, compared and
 * hashed by reflection over all three fields.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a lineup player's "status" object.
 */
public class Status {

    @Expose
    private Integer type;
    @Expose
    private String text;
    /**
     * Starts empty; dates are kept as raw strings and compared in list order, so the same dates in
     * another order give an unequal status.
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
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Matches the gamelineup Status on field content but not on type: the two classes never
        // compare equal.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
