/*
 * Carries a single numeric position id; reflection-based equals and hashCode compare and hash that
 * id, treating two null ids as equal.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player's "lineupPosition" object in a full game report.
 */
public class LineupPosition {

    /**
     * Integer, so a missing id is null, not 0.
     */
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
        // The gamelineup class of the same name is a separate type, so it never compares equal to
        // this one.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
