/*
 * Holds a manager's Name and avatar string for team editing. Unlike the comparison Manager, it has
 * no country.
 */
package com.mivitia.models.editTeamInfo;

import com.google.gson.annotations.Expose;
import com.mivitia.models.basics.Name;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the team's manager in the edit-team-info JSON; no member of it is read here.
 */
public class Manager {

    @Expose
    private Name name;
    @Expose
    private String avatar;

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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Only name and avatar feed the hash; with both null the result is (17*37)*37 = 23273.
        return new HashCodeBuilder().append(name).append(avatar).toHashCode();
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
        // Compares only objects of this package's Manager. The comparison Manager, which has the
        // same simple name, never matches whatever its fields hold.
        return new EqualsBuilder().append(name, rhs.name).append(avatar, rhs.avatar).isEquals();
    }

}
