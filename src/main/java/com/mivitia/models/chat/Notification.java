/*
 * Wraps the single badge count, with equals, hashCode and toString over it.
 */
package com.mivitia.models.chat;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the notificationReceived payload: the unread chat badge count.
 */
public class Notification {

    /**
     * Null when the payload lacks the key. Unboxing getBadge() to an int then throws
     * NullPointerException, so check it before using it as a number.
     */
    @Expose
    private Integer badge;

    public Integer getBadge() {
        return badge;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(badge).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Notification) == false) {
            return false;
        }
        Notification rhs = ((Notification) other);
        // Two notifications are equal when their badges match, with two nulls counted as equal.
        return new EqualsBuilder().append(badge, rhs.badge).isEquals();
    }

}
