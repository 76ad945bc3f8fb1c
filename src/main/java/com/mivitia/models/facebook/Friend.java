/*
 * Holds one friend id for Gson to read or write, and gives it value semantics: two instances are
 * equal and hash alike exactly when their fbId strings match, with null matching null.
 */
package com.mivitia.models.facebook;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one invited friend (fbId) in the fbSendInvites body.
 */
public class Friend {

    @Expose
    private String fbId;

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 37, so a null id hashes to 629 and an id of "a" to 629
        // + 97 = 726.
        return new HashCodeBuilder().append(fbId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Friend) == false) {
            return false;
        }
        Friend rhs = ((Friend) other);
        return new EqualsBuilder().append(fbId, rhs.fbId).isEquals();
    }

}
