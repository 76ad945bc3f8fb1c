/*
 * Holds one application's id, current name, requested new team name, logo base URL and accepted
 * flag. Equality and hash cover all five fields, including accepted, so setting the flag makes an
 * object differ from an otherwise equal copy.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of one pending team-name change in the league-admin JSON, posted back with accepted
 * set.
 */
public class TeamNameApplication {

    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private String newTeamName;
    @Expose
    private String logoBaseUrl;
    /**
     * A Boolean rather than a boolean, so it has three states: null when the key is absent,
     * otherwise true or false.
     */
    @Expose
    private Boolean accepted;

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

    public String getNewTeamName() {
        return newTeamName;
    }

    public void setNewTeamName(String newTeamName) {
        this.newTeamName = newTeamName;
    }

    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    /**
     * Returns the boxed value; unboxing a null result throws NullPointerException.
     */
    public Boolean getAccepted() {
        return accepted;
    }

    /**
     * Changes the hash too, so set it before placing the object in a hash-based set or map, not
     * after.
     */
    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(name).append(newTeamName).append(logoBaseUrl).append(accepted).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TeamNameApplication) == false) {
            return false;
        }
        TeamNameApplication rhs = ((TeamNameApplication) other);
        // Fields are compared in the same order hashCode appends them, keeping equal objects with
        // equal hashes.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(newTeamName, rhs.newTeamName).append(logoBaseUrl, rhs.logoBaseUrl).append(accepted, rhs.accepted).isEquals();
    }

}
