/*
 * Gson fills three Integer counts and the list of table rows. Each row is an Entry of this
 * package, which is a different type from the league feed's Entry.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "standings" object of the league standings: the table rows and the promotion
 * and relegation counts.
 */
public class Standings {

    /**
     * Integers, not ints, so a count missing from the JSON reads as null; unboxing it, as in int n
     * = getUp(), throws NullPointerException, so arithmetic on these needs a null check first.
     */
    @Expose
    private Integer up;
    @Expose
    private Integer upChance;
    @Expose
    private Integer down;
    @Expose
    private List<Entry> entries = new ArrayList<Entry>();

    public Integer getUp() {
        return up;
    }

    public void setUp(Integer up) {
        this.up = up;
    }

    public Integer getUpChance() {
        return upChance;
    }

    public void setUpChance(Integer upChance) {
        this.upChance = upChance;
    }

    public Integer getDown() {
        return down;
    }

    public void setDown(Integer down) {
        this.down = down;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
