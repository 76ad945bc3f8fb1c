/*
 * Collects the fields of one league request body for Gson to serialise: a league name and
 * description, an integer game frequency, a name, an arena, team and league ids, and a password.
 * Every field except password has a getter, a setter and a chaining with method. password has only
 * a getter and setter, so it must be set by a separate call outside a with chain. toString,
 * hashCode and equals all use reflection over every field.
 */
package com.mivitia.models.post;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ApplyLeague {

    @Expose
    private String leagueName;
    @Expose
    private String leagueDescription;
    /**
     * Boxed so it can be unset; with Gson's default settings a null field is left out of the JSON
     * entirely, so an unset frequency or id is omitted rather than sent as null.
     */
    @Expose
    private Integer gameFreq;
    @Expose
    private String name;
    @Expose
    private String arena;
    @Expose
    private Integer teamId;
    @Expose
    private Integer leagueId;
    @Expose
    private String password;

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

    /**
     * Sets the field and returns the same object, so a request can be built in one expression such
     * as new ApplyLeague().withLeagueId(4).withTeamId(9), leaving the other fields null.
     */
    public ApplyLeague withLeagueName(String leagueName) {
        this.leagueName = leagueName;
        return this;
    }

    /**
     * 
     * @return
     *     The leagueDescription
     */
    public String getLeagueDescription() {
        return leagueDescription;
    }

    /**
     * 
     * @param leagueDescription
     *     The leagueDescription
     */
    public void setLeagueDescription(String leagueDescription) {
        this.leagueDescription = leagueDescription;
    }

    public ApplyLeague withLeagueDescription(String leagueDescription) {
        this.leagueDescription = leagueDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The gameFreq
     */
    public Integer getGameFreq() {
        return gameFreq;
    }

    /**
     * 
     * @param gameFreq
     *     The gameFreq
     */
    public void setGameFreq(Integer gameFreq) {
        this.gameFreq = gameFreq;
    }

    public ApplyLeague withGameFreq(Integer gameFreq) {
        this.gameFreq = gameFreq;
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

    public ApplyLeague withName(String name) {
        this.name = name;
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

    public ApplyLeague withArena(String arena) {

        this.arena = arena;
        return this;
    }

    /**
     * 
     * @return
     *     The teamId
     */
    public Integer getTeamId() {
        return teamId;
    }

    /**
     * 
     * @param teamId
     *     The teamId
     */
    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public ApplyLeague withTeamId(Integer teamId) {
        this.teamId = teamId;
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

    public ApplyLeague withLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    /**
     * 
     * @return
     *     The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 
     * @param password
     *     The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflection covers every declared field, so adding one changes the hash with no edit
        // here.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // reflectionEquals returns false for null and otherwise compares every field by equals,
        // password included, so two requests match only when all eight values match.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
