/*
 * Carries a manager's Name, avatar string and team list; equals and hashCode both use all three
 * fields, so the two stay consistent with each other.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;
import com.mivitia.models.bet.Team;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one entry of the managers list in the league-admin JSON.
 */
public class Manager {

    @Expose
    private Name name;
    @Expose
    private String avatar;
    /**
     * Set by the field initializer when the no-argument constructor runs, so a missing key leaves
     * an empty list rather than null.
     */
    @Expose
    private List<Team> teams = new ArrayList<Team>();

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

    /**
     * Returns the list itself, so changes the caller makes also change this object and its hash.
     */
    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(name).append(avatar).append(teams).toHashCode();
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
        // List equality compares elements in order with their own equals, so the same teams in
        // another order are not equal.
        return new EqualsBuilder().append(name, rhs.name).append(avatar, rhs.avatar).append(teams, rhs.teams).isEquals();
    }

}
