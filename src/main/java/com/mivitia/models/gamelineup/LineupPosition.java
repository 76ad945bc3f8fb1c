/*
 * Maps a lineup position's numeric id and short name from JSON and treats two positions as equal
 * only when both values match, null included.
 */
package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player's lineupPosition object in the game-lineup JSON.
 */
public class LineupPosition {

    /**
     * Kept as Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @Expose
    private Integer id;
    @Expose
    private String shortName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Id is folded before shortName; swapping the order would change every hash value but not
        // equality.
        return new HashCodeBuilder().append(id).append(shortName).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LineupPosition) == false) {
            return false;
        }
        LineupPosition rhs = ((LineupPosition) other);
        return new EqualsBuilder().append(id, rhs.id).append(shortName, rhs.shortName).isEquals();
    }

}
