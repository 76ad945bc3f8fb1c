/*
 * Holds the id, short name and full name of a preferred playing position; all three fields feed
 * equals, hashCode and a reflective toString alike.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a player's prefPlayPosition object in the league-admin JSON.
 */
public class PrefPlayPosition {

    /**
     * A boxed Integer, so a missing id stays null instead of becoming 0.
     */
    @Expose
    private Integer id;
    @Expose
    private String shortName;
    @Expose
    private String fullName;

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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, including any without @Expose, after the class name and
        // identity hash.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(shortName).append(fullName).toHashCode();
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
        // Two null fields count as equal and a null against a value does not, so partly filled
        // objects compare field by field.
        return new EqualsBuilder().append(id, rhs.id).append(shortName, rhs.shortName).append(fullName, rhs.fullName).isEquals();
    }

}
