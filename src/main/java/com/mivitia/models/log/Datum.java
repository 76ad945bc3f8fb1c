/*
 * Wraps one Data object, the nested payload Gson fills for this list element; toString, hashCode
 * and equals reach it by reflection.
 */
package com.mivitia.models.log;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of a team log entry's "data" list.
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
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Delegates to Data's own equals for the data field, so the result depends on that class;
        // null matches only null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
