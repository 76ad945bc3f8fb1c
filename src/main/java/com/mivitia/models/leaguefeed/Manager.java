/*
 * Holds a feed team's manager as a single Name from the basics package, unlike the league
 * package's Manager, which holds an avatar string instead. Equality and hashing rest on Name's own
 * equals and hashCode; with no name set, two managers are equal and each hashes to 629.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a feed team's "manager" object.
 */
public class Manager {

    @Expose
    private Name name;

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Manager) == false) {
            return false;
        }
        Manager rhs = ((Manager) other);
        return new EqualsBuilder().append(name, rhs.name).isEquals();
    }

}
