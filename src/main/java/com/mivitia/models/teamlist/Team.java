/*
 * Describes one team as Gson reads it from JSON: its id, name, arena, league and division ids and
 * names, base URLs for the logo and the home and away kits, and a notifications count. Ids and
 * notifications are boxed Integers, while names and URLs are Strings. Most fields pair a getter, a
 * setter and a with-method that returns this for chaining. toString uses reflection, and because
 * equals and hashCode are not overridden, two Team objects compare by identity.
 */
package com.mivitia.models.teamlist;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Team {

    @Expose
    private String arena;
    /**
     * Integer rather than int, so a key absent from the JSON leaves null here instead of 0;
     * callers that unbox it must check for null first.
     */
    @Expose
    private Integer divisionId;
    @Expose
    private String divisionName;
    @Expose
    private Integer id;
    @Expose
    private String kitAwayBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private Integer leagueId;
    @Expose
    private String leagueName;
    @Expose
    private String logoBaseUrl;
    @Expose
    private String name;
    /**
     * Kept as a boxed Integer like the ids: a JSON value 3 arrives as Integer 3, while a
     * fractional value such as 3.5 makes Gson's parse fail.
     */
    @Expose
    private Integer notifications;
    
    public Integer getNotifications() {
    	return notifications;
    }
    
    public void setNotifications(Integer notifications) {
    	this.notifications = notifications;
    }
    
    /**
     * Sets notifications and returns this instance, so team.withNotifications(0).withName(n)
     * updates one object in place rather than building a copy.
     */
    public Team withNotifications(Integer notifications) {
    	this.notifications = notifications;
    	return this;
    }

    /**
     * 
     * @return
     *     The leagueName
     */
    public String getLeagueName() {
        return leagueName;
    }

    /**
     * 
     * @param leagueName
     *     The leagueName
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Team withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    /**
     * 
     * @return
     *     The divisionName
     */
    public String getDivisionName() {
        return divisionName;
    }

    /**
     * 
     * @param divisionName
     *     The divisionName
     */
    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public Team withDivisionName(String divisionName) {
        this.divisionName = divisionName;
        return this;
    }

    /**
     * 
     * @return
     *     The divisionId
     */
    public Integer getDivisionId() {
        return divisionId;
    }

    /**
     * 
     * @param divisionId
     *     The divisionId
     */
    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public Team withDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
        return this;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets id and returns this. Team inherits Object.equals, so two Team objects with equal id
     * values are still different keys in a HashSet or HashMap.
     */
    public Team withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Team withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * 
     * @param leagueId
     *     The leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * This leagueId is an Integer, so code that compares it with a league id held as a String must
     * convert one side first.
     */
    public Team withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * 
     * @return
     *     The logoBaseUrl
     */
    public String getLogoBaseUrl() {
        return logoBaseUrl;
    }

    /**
     * 
     * @param logoBaseUrl
     *     The logoBaseUrl
     */
    public void setLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
    }

    public Team withLogoBaseUrl(String logoBaseUrl) {
        this.logoBaseUrl = logoBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The kitHomeBaseUrl
     */
    public String getKitHomeBaseUrl() {
        return kitHomeBaseUrl;
    }

    /**
     * 
     * @param kitHomeBaseUrl
     *     The kitHomeBaseUrl
     */
    public void setKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
    }

    public Team withKitHomeBaseUrl(String kitHomeBaseUrl) {
        this.kitHomeBaseUrl = kitHomeBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The kitAwayBaseUrl
     */
    public String getKitAwayBaseUrl() {
        return kitAwayBaseUrl;
    }

    /**
     * 
     * @param kitAwayBaseUrl
     *     The kitAwayBaseUrl
     */
    public void setKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
    }

    public Team withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    /**
     * 
     * @return
     *     The arena
     */
    public String getArena() {
        return arena;
    }

    /**
     * 
     * @param arena
     *     The arena
     */
    public void setArena(String arena) {
        this.arena = arena;
    }

    /**
     * reflectionToString lists every field, including null Integers and URLs, in the form
     * Team@hash[arena=...,divisionId=...,...].
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
