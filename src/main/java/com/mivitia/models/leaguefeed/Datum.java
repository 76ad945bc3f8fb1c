/*
 * Wraps a single Data object, so a feed entry's items are reached as
 * entry.getData().get(i).getData(). Equality and hashing rest on Data's own methods; with data
 * null, hashCode is 17 × 37 = 629, and two such wrappers are equal.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of a feed entry's "data" list.
 */
public class Datum {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also rejects null, since null instanceof Datum is false.
        if ((other instanceof Datum) == false) {
            return false;
        }
        Datum rhs = ((Datum) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }

}
