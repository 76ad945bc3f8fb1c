/*
 * Wraps one Entries object from the menu answer; the Object methods reach it by reflection, so
 * equality and hashing follow its own equals and hashCode.
 */
package com.mivitia.models.menu;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the menu's "notifications" object: unread counts per log group.
 */
public class Notifications {

    @Expose
    private Entries entries;

    public Entries getEntries() {
        // Returns null when the answer had no such object, so callers check before dereferencing.
        return entries;
    }

    public void setEntries(Entries entries) {
        this.entries = entries;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
