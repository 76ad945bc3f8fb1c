/*
 * Holds one value as a String, so a price arrives and is compared as text: "10" and "10.0" are
 * different values to equals. equals and hashCode use only that field; a null value hashes to 629.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the "PRICE" object of a feed entry's data.
 */
public class PRICE {

    /**
     * Kept as a String; nothing here parses it.
     */
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(value).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof PRICE) == false) {
            return false;
        }
        PRICE rhs = ((PRICE) other);
        return new EqualsBuilder().append(value, rhs.value).isEquals();
    }

}
