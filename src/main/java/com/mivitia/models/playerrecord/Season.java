/*
 * Carries one season's line of player statistics: a season number, a division name and nine
 * integer tallies, read from or written to JSON by Gson. Each field has a getter, a setter and a
 * with method that sets the field and returns this, so values can be chained onto a new instance
 * in one expression. toString, hashCode and equals all work by reflection, so they cover any field
 * added later without edits. The numbers are boxed Integers that stay null when the JSON leaves
 * them out.
 */
package com.mivitia.models.playerrecord;

import com.google.gson.annotations.Expose;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Season {

    @Expose
    private Integer season;
    @Expose
    private String divisionName;
    @Expose
    private Integer goals;
    @Expose
    private Integer assists;
    @Expose
    private Integer yellows;
    @Expose
    private Integer reds;
    @Expose
    private Integer ownGoals;
    @Expose
    private Integer gamesPlayed;
    @Expose
    private Integer xpertElevens;
    @Expose
    private Integer miviTiaCaptains;
    @Expose
    private Integer points;

    /**
     * 
     * @return
     *     The season
     */
    public Integer getSeason() {
        // Returns null when the key was absent; unboxing that into an int throws
        // NullPointerException, so callers must check first.
        return season;
    }

    /**
     * 
     * @param season
     *     The season
     */
    public void setSeason(Integer season) {
        this.season = season;
    }

    /**
     * Returns the same instance rather than a copy, so new Season().withSeason(3).withGoals(5)
     * changes and hands back one object. A Season already held in a hash-based set or map must not
     * be changed this way, because its hash code follows the field values.
     */
    public Season withSeason(Integer season) {
        this.season = season;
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

    public Season withDivisionName(String divisionName) {
        this.divisionName = divisionName;
        return this;
    }

    /**
     * 
     * @return
     *     The goals
     */
    public Integer getGoals() {
        return goals;
    }

    /**
     * 
     * @param goals
     *     The goals
     */
    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    /**
     * No range is checked in any setter or with method, so negative or null tallies pass through
     * unchanged.
     */
    public Season withGoals(Integer goals) {
        this.goals = goals;
        return this;
    }

    /**
     * 
     * @return
     *     The assists
     */
    public Integer getAssists() {
        return assists;
    }

    /**
     * 
     * @param assists
     *     The assists
     */
    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Season withAssists(Integer assists) {
        this.assists = assists;
        return this;
    }

    /**
     * 
     * @return
     *     The yellows
     */
    public Integer getYellows() {
        return yellows;
    }

    /**
     * 
     * @param yellows
     *     The yellows
     */
    public void setYellows(Integer yellows) {
        this.yellows = yellows;
    }

    public Season withYellows(Integer yellows) {
        this.yellows = yellows;
        return this;
    }

    /**
     * 
     * @return
     *     The reds
     */
    public Integer getReds() {
        return reds;
    }

    /**
     * 
     * @param reds
     *     The reds
     */
    public void setReds(Integer reds) {
        this.reds = reds;
    }

    public Season withReds(Integer reds) {
        this.reds = reds;
        return this;
    }

    /**
     * 
     * @return
     *     The ownGoals
     */
    public Integer getOwnGoals() {
        return ownGoals;
    }

    /**
     * 
     * @param ownGoals
     *     The ownGoals
     */
    public void setOwnGoals(Integer ownGoals) {
        this.ownGoals = ownGoals;
    }

    public Season withOwnGoals(Integer ownGoals) {
        this.ownGoals = ownGoals;
        return this;
    }

    /**
     * 
     * @return
     *     The gamesPlayed
     */
    public Integer getGamesPlayed() {
        return gamesPlayed;
    }

    /**
     * 
     * @param gamesPlayed
     *     The gamesPlayed
     */
    public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public Season withGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
        return this;
    }

    /**
     * 
     * @return
     *     The xpertElevens
     */
    public Integer getXpertElevens() {
        return xpertElevens;
    }

    /**
     * 
     * @param xpertElevens
     *     The xpertElevens
     */
    public void setXpertElevens(Integer xpertElevens) {
        this.xpertElevens = xpertElevens;
    }

    public Season withXpertElevens(Integer xpertElevens) {
        this.xpertElevens = xpertElevens;
        return this;
    }

    /**
     * 
     * @return
     *     The miviTiaCaptains
     */
    public Integer getMiviTiaCaptains() {
        return miviTiaCaptains;
    }

    /**
     * 
     * @param miviTiaCaptains
     *     The miviTiaCaptains
     */
    public void setMiviTiaCaptains(Integer miviTiaCaptains) {
        this.miviTiaCaptains = miviTiaCaptains;
    }

    public Season withMiviTiaCaptains(Integer miviTiaCaptains) {
        this.miviTiaCaptains = miviTiaCaptains;
        return this;
    }

    /**
     * 
     * @return
     *     The points
     */
    public Integer getPoints() {
        return points;
    }

    /**
     * 
     * @param points
     *     The points
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    public Season withPoints(Integer points) {
        this.points = points;
        return this;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes every non-static, non-transient field by reflection, so two Seasons with the same
        // eleven values get the same code, and changing any field changes it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // reflectionEquals returns false for null and otherwise compares each field with equals,
        // nulls matching nulls, so two instances are equal only when all eleven values match.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
