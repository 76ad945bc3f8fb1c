/*
 * Models one team record for Gson, combining a nested Manager, a typed Division from the league
 * models, summary figures, text fields and three image base URLs. Each field has a plain getter
 * and setter that store and return values as given, with no validation or copying. equals and
 * hashCode both run over all eighteen fields in the same order, and toString lists them by
 * reflection.
 */
package com.mivitia.models.leaguefeed;

import com.google.gson.annotations.Expose;
import com.mivitia.models.league.Division;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class Team {

    @Expose
    private Manager manager;
    /**
     * created and managerSince are kept as raw strings and never parsed, so equals compares their
     * text. Two differently formatted values are unequal even if they mean the same thing.
     */
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * These Integer fields accept only whole JSON numbers within int range, and Gson throws out of
     * the parse on a fraction or a larger value. An absent key leaves null, which throws
     * NullPointerException if unboxed.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    /**
     * averageAge is the only fractional figure. equals compares it with Double.equals, so NaN
     * matches NaN while 0.0 and -0.0 differ.
     */
    @Expose
    private Double averageAge;
    @Expose
    private Integer squadValue;
    @Expose
    private Integer econ;
    @Expose
    private String arena;
    /**
     * Gson builds the object with the no-arg constructor, so a team JSON without this key still
     * yields a usable empty list. The setter can replace it with null.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<>();
    /**
     * Typed as the league model's Division, so Gson maps this key into that class, and equals
     * relies on Division's own equals.
     */
    @Expose
    private Division division;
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
     * 
     * @return
     *     The manager
     */
    public Manager getManager() {
        return manager;
    }

    /**
     * 
     * @param manager
     *     The manager
     */
    public void setManager(Manager manager) {
        this.manager = manager;
    }

    /**
     * 
     * @return
     *     The created
     */
    public String getCreated() {
        return created;
    }

    /**
     * 
     * @param created
     *     The created
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * 
     * @return
     *     The managerSince
     */
    public String getManagerSince() {
        return managerSince;
    }

    /**
     * 
     * @param managerSince
     *     The managerSince
     */
    public void setManagerSince(String managerSince) {
        this.managerSince = managerSince;
    }

    /**
     * 
     * @return
     *     The managerRating
     */
    public Integer getManagerRating() {
        return managerRating;
    }

    /**
     * 
     * @param managerRating
     *     The managerRating
     */
    public void setManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
    }

    /**
     * 
     * @return
     *     The averageForm
     */
    public Integer getAverageForm() {
        return averageForm;
    }

    /**
     * 
     * @param averageForm
     *     The averageForm
     */
    public void setAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
    }

    /**
     * 
     * @return
     *     The averageSkill
     */
    public Integer getAverageSkill() {
        return averageSkill;
    }

    /**
     * 
     * @param averageSkill
     *     The averageSkill
     */
    public void setAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
    }

    /**
     * 
     * @return
     *     The averageAge
     */
    public Double getAverageAge() {
        return averageAge;
    }

    /**
     * 
     * @param averageAge
     *     The averageAge
     */
    public void setAverageAge(Double averageAge) {
        this.averageAge = averageAge;
    }

    /**
     * 
     * @return
     *     The squadValue
     */
    public Integer getSquadValue() {
        return squadValue;
    }

    /**
     * 
     * @param squadValue
     *     The squadValue
     */
    public void setSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
    }

    /**
     * 
     * @return
     *     The econ
     */
    public Integer getEcon() {
        return econ;
    }

    /**
     * 
     * @param econ
     *     The econ
     */
    public void setEcon(Integer econ) {
        this.econ = econ;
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
     * 
     * @return
     *     The playerFaces
     */
    public List<String> getPlayerFaces() {
        // Returns the live list, so adding a face here changes this team's hashCode. Make such
        // changes before the team is stored in a HashSet or used as a HashMap key, not after.
        return playerFaces;
    }

    /**
     * 
     * @param playerFaces
     *     The playerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        // The list is stored exactly as passed, so the caller and this team share it from then on.
        this.playerFaces = playerFaces;
    }

    /**
     * 
     * @return
     *     The division
     */
    public Division getDivision() {
        return division;
    }

    /**
     * 
     * @param division
     *     The division
     */
    public void setDivision(Division division) {
        this.division = division;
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

    @Override
    public String toString() {
        // reflectionToString walks all declared fields and prints nested objects through their own
        // toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Each of the eighteen fields is folded in as total * 37 + hash, starting from 17, with
        // null counting as 0. Even on an otherwise empty team, playerFaces still holds a list, and
        // an empty ArrayList hashes to 1, so it adds 1 at its position rather than 0.
        return new HashCodeBuilder().append(manager).append(created).append(managerSince).append(managerRating).append(averageForm).append(averageSkill).append(averageAge).append(squadValue).append(econ).append(arena).append(playerFaces).append(division).append(id).append(name).append(leagueId).append(logoBaseUrl).append(kitHomeBaseUrl).append(kitAwayBaseUrl).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof turns away null and every non-Team object, including TeamFullInfo. That class
        // has the same field names but is separate, so the two never compare equal.
        if ((other instanceof Team) == false) {
            return false;
        }
        Team rhs = ((Team) other);
        return new EqualsBuilder().append(manager, rhs.manager).append(created, rhs.created).append(managerSince, rhs.managerSince).append(managerRating, rhs.managerRating).append(averageForm, rhs.averageForm).append(averageSkill, rhs.averageSkill).append(averageAge, rhs.averageAge).append(squadValue, rhs.squadValue).append(econ, rhs.econ).append(arena, rhs.arena).append(playerFaces, rhs.playerFaces).append(division, rhs.division).append(id, rhs.id).append(name, rhs.name).append(leagueId, rhs.leagueId).append(logoBaseUrl, rhs.logoBaseUrl).append(kitHomeBaseUrl, rhs.kitHomeBaseUrl).append(kitAwayBaseUrl, rhs.kitAwayBaseUrl).isEquals();
    }

}
