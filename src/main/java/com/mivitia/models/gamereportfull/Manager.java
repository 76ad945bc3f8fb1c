/*
 * Groups a manager's avatar string, a Name object and a Country for Gson; reflection-based equals
 * and hashCode hand the nested fields to their own equals and hashCode.
 */
package com.mivitia.models.gamereportfull;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of a team's "manager" object in a full game report.
 */
public class Manager {

    /**
     * Raw string; nothing here interprets it.
     */
    @Expose
    private String avatar;
    /**
     * Country compares by its own reflection over name and flag URL, so a manager whose country
     * differs only in flag URL is a different manager.
     */
    @Expose
    private Name name;
    @Expose
    private Country country;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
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
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
