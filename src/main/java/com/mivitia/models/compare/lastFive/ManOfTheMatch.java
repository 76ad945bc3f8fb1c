/*
 * Wraps a single name string, with equality and hashing based on that name alone.
 */
package com.mivitia.models.compare.lastFive;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a team-ranks manOfTheMatch object in the last-five JSON.
 */
public class ManOfTheMatch {

    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // With one field the result is 17*37 plus the name's hash, so a null name always gives
        // 629.
        return new HashCodeBuilder().append(name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ManOfTheMatch) == false) {
            return false;
        }
        ManOfTheMatch rhs = ((ManOfTheMatch) other);
        // Two instances with null names are equal, because EqualsBuilder treats a null pair as a
        // match.
        return new EqualsBuilder().append(name, rhs.name).isEquals();
    }

}
