/*
 * Holds the feed as a list of Entry items in the order Gson reads them from the JSON array.
 * Equality compares the lists element by element in that order, and the hash is 17 × 37 plus the
 * list's hashCode, which is 1 when empty, giving 630.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the league feed answer.
 */
public class LeagueFeed {

    /**
     * getEntries returns this live list, not a copy.
     */
    @Expose
    private List<Entry> entries = new ArrayList<Entry>();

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
        return new HashCodeBuilder().append(entries).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LeagueFeed) == false) {
            return false;
        }
        LeagueFeed rhs = ((LeagueFeed) other);
        return new EqualsBuilder().append(entries, rhs.entries).isEquals();
    }

}
