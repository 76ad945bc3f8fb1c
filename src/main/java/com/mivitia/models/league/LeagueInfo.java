package com.mivitia.models.league;

import com.google.gson.annotations.Expose;

import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/league answer; only the division names are read.
 */
public class LeagueInfo {

    /**
     * Division names keyed by division number, starting at 1.
     */
    @Expose
    private Map<Integer, String> divisions;

    public Map<Integer, String> getDivisions() {
        return divisions;
    }

    public void setDivisions(Map<Integer, String> divisions) {
        this.divisions = divisions;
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
