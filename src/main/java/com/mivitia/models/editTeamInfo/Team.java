/*
 * Holds a team's id, name, league id and three base URLs as a mutable bean exposed to Gson. It has
 * getters, setters and chaining with-methods that change this instance and return it. hashCode and
 * equals list all six fields explicitly and in the same order.
 */
package com.mivitia.models.editTeamInfo;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team {

    /**
     * Boxed Integer, so id and leagueId may be null, and unboxing either without a check throws
     * NullPointerException.
     */
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    @Expose
    private String logoBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private String kitAwayBaseUrl;

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param id
     * @return Team object
     */
    public Team withId(Integer id) {
        // Sets the field and returns this same object, so calls chain, as in new
        // Team().withId(1).withName(n), with no copying.
        this.id = id;
        return this;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param name
     * @return Team object
     */
    public Team withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return the leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * @param leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * @param leagueId
     * @return Team object
     */
    public Team withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * @return the logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * @param logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    /**
     * @param logoBaseUrl
     * @return Team object
     */
    public Team withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }

    /**
     * @return the kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * @param kitHomeBaseUrl
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    /**
     * @param kitHomeBaseUrl
     * @return Team object
     */
    public Team withKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
        return this;
    }

    /**
     * @return the kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * @param kitAwayBaseUrl
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    /**
     * @param kitAwayBaseUrl
     * @return Team object
     */
    public Team withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    @Override
    public String toString() {
        // Reflection prints all six fields as name=value.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Starts at 17, then sets total*37 plus the field's hash for each of the six fields in
        // order, with null adding 0. A Team with every field null therefore hashes to 17*37^6
        // truncated to int, which is 667675993. Keep these appends in step with equals.
        return new HashCodeBuilder().append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl)
                .append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so null returns false, while any subclass of Team passes
        // this check.
        if ((other instanceof Team) == false) {
            return false;
        }
        Team rhs = ((Team) other);
        // Two Teams are equal only when all six pairs match, with both-null counting as a match;
        // name and the URLs compare case-sensitively through String.equals.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId)
                .append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl)
                .append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
