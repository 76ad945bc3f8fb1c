/*
 * Carries no fields, so Gson fills nothing into it, and every USER equals every other, with the
 * fixed hash 17 that an empty HashCodeBuilder returns. toString shows only the class name,
 * identity hash and empty brackets.
 */
package com.mivitia.models.leaguefeed;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "[USER]" object of a feed entry's data.
 */
public class USER {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof USER) == false) {
            return false;
        }
        return true;
    }

}
