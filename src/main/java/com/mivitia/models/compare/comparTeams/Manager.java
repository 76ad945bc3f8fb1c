/*
 * Groups a manager's name, avatar string and nested Country for the team comparison. Equality
 * covers all three fields, so two managers match only when their Name and Country objects are also
 * equal by their own equals.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a compared team's manager.
 */
public class Manager {

    @Expose
    private Name name;
    @Expose
    private String avatar;
    @Expose
    private Country country;

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Combines the three fields in a fixed order. Country contributes its own hashCode, which
        // is built from its name and flag URL, so a change to either one changes this hash as
        // well.
        return new HashCodeBuilder().append(name).append(avatar).append(country).toHashCode();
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
        return new EqualsBuilder().append(name, rhs.name).append(avatar, rhs.avatar).append(country, rhs.country).isEquals();
    }

}
