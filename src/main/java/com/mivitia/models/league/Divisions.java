/*
 * Wraps a single string bound to the JSON key "1", with hand-written hashCode and equals over that
 * one field.
 */
package com.mivitia.models.league;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Divisions {

    @Expose
    @SerializedName("1")
    private String _1;

    /**
     * 
     * @return
     *     The _1
     */
    public String get1() {
        return _1;
    }

    /**
     * 
     * @param _1
     *     The 1
     */
    public void set1(String _1) {
        this._1 = _1;
    }

    public Divisions with1(String _1) {
        this._1 = _1;
        return this;
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses only _1, matching equals, so equal instances always share a hash.
        return new HashCodeBuilder().append(_1).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if ((other instanceof Divisions) == false) {
            return false;
        }
        Divisions rhs = ((Divisions) other);
        // Two instances whose _1 is null on both sides are equal.
        return new EqualsBuilder().append(_1, rhs._1).isEquals();
    }

}
