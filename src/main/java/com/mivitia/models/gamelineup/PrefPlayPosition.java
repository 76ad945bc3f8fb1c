/*
 * Holds only a full position name read by Gson, with equality and hashing based on that one
 * string.
 */
package com.mivitia.models.gamelineup;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player's prefPlayPosition object in the game-lineup JSON.
 */
public class PrefPlayPosition {

    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 17 * 37 = 629.
        return new HashCodeBuilder().append(fullName).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PrefPlayPosition) == false) {
            return false;
        }
        PrefPlayPosition rhs = ((PrefPlayPosition) other);
        return new EqualsBuilder().append(fullName, rhs.fullName).isEquals();
    }

}
