/*
 * Keeps first, last and full name as three separate strings; fullName is stored as received and
 * not built from the other two.
 */
package com.mivitia.models.basics;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a person's name object (firstName, lastName, fullName).
 */
public class Name {

    @Expose
    private String firstName;
    @Expose
    private String lastName;
    /**
     * Independent of firstName and lastName, so it can disagree with them if only some fields are
     * set.
     */
    @Expose
    private String fullName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Includes all three parts, so two names with equal full names but different first or last
        // names hash and compare as different.
        return new HashCodeBuilder().append(firstName).append(lastName).append(fullName).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Rejects null and other types; instances of subclasses pass this check.
        if ((other instanceof Name) == false) {
            return false;
        }
        Name rhs = ((Name) other);
        return new EqualsBuilder().append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(fullName, rhs.fullName).isEquals();
    }

}
