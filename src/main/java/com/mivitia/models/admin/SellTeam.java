/*
 * Groups a team's id, name, league id and three base URL strings for the logo and the home and
 * away kits. Every field takes part in equals and hashCode, so two objects match only when all six
 * agree, and toString prints all of them by reflection.
 */
package com.mivitia.models.admin;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Gson model of the selling team (sellTeam) of a direct offer in the league-admin JSON.
 */
public class SellTeam {

    /**
     * Boxed like leagueId, so absent values read back as null and callers must check before
     * unboxing.
     */
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    /**
     * Stored as received; the three base URL fields are plain strings with nothing added or
     * checked here.
     */
    @Expose
    private String logoBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private String kitAwayBaseUrl;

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

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends in the same order that equals compares, from id to kitAwayBaseUrl; a field added
        // to the class must go into both to keep equal objects hashing alike.
        return new HashCodeBuilder().append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof SellTeam) == false) {
            return false;
        }
        SellTeam rhs = ((SellTeam) other);
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
