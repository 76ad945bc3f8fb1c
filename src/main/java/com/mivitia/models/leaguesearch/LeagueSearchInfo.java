/*
 * Carries an Integer id and a name string for a search; either may be left null. Gson leaves null
 * fields out of its output unless built with serializeNulls, so setting only the name sends just
 * that key. Equality and hashing cover both fields.
 */
package com.mivitia.models.leaguesearch;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the /api/searchLeague request body: a league name or a league id.
 */
public class LeagueSearchInfo {

    /**
     * An Integer rather than an int, so an unset id stays null instead of going out as 0.
     */
    @Expose
    private Integer id;
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(name).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LeagueSearchInfo) == false) {
            return false;
        }
        LeagueSearchInfo rhs = ((LeagueSearchInfo) other);
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).isEquals();
    }

}
