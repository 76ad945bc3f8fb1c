/*
 * Holds one team's details as Gson reads them from JSON or writes them back: numeric figures, a
 * nested manager and division, a list of player face strings and several base URL strings. Every
 * field carries @Expose, so a Gson instance that excludes fields without that annotation still
 * reads and writes all of them. Each field has a getter, a setter and a with-method. The
 * with-methods assign the same field as the setter but return this, so calls can be chained on one
 * instance. Equality, hashing and the string form are all computed by reflection over the fields,
 * so adding or removing a field changes all three at once.
 */
package com.mivitia.models.compare.comparTeams;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one, and field initializers
 * such as the empty player list run before JSON values are applied.
 */
public class Team2 {
    @Expose
    private Manager manager;
    /**
     * Kept as raw text; nothing in this class parses or checks the format, so any string the JSON
     * holds is stored as is.
     */
    @Expose
    private String created;
    @Expose
    private String managerSince;
    /**
     * Boxed Integer rather than int, so a key missing from the JSON leaves null instead of 0; code
     * that unboxes it into arithmetic must check for null first or it throws NullPointerException.
     */
    @Expose
    private Integer managerRating;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    /**
     * Double for the same null-on-absent reason as the Integer fields, and it keeps fractional
     * values such as 24.5.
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
     * Starts as an empty list, so a team built with new, or from JSON that lacks this key, returns
     * an empty list rather than null from the getter.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();
    @Expose
    private Division division;
    @Expose
    private Integer id;
    @Expose
    private String name;
    @Expose
    private Integer leagueId;
    /**
     * Stored only as given; nothing in this class joins these base strings with a path or size.
     */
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
     * Changes this instance in place and returns it rather than a copy: team.withId(7).withName(n)
     * leaves team itself with id 7 and name n, and so does every reference that points to it.
     */
    public Team2 withManager(Manager manager) {
        this.manager = manager;
        return this;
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

    public Team2 withCreated(String created) {
        this.created = created;
        return this;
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

    public Team2 withManagerSince(String managerSince) {
        this.managerSince = managerSince;
        return this;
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

    public Team2 withManagerRating(Integer managerRating) {
        this.managerRating = managerRating;
        return this;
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

    public Team2 withAverageForm(Integer averageForm) {
        this.averageForm = averageForm;
        return this;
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

    public Team2 withAverageSkill(Integer averageSkill) {
        this.averageSkill = averageSkill;
        return this;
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

    public Team2 withAverageAge(Double averageAge) {
        this.averageAge = averageAge;
        return this;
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

    public Team2 withSquadValue(Integer squadValue) {
        this.squadValue = squadValue;
        return this;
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

    public Team2 withEcon(Integer econ) {
        this.econ = econ;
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

    public Team2 withArena(String arena) {
        this.arena = arena;
        return this;
    }

    /**
     * 
     * @return
     *     The playerFaces
     */
    public List<String> getPlayerFaces() {
        // Returns the stored list itself, so adding a face through it changes this team's equals
        // and hashCode results.
        return playerFaces;
    }

    /**
     * 
     * @param playerFaces
     *     The playerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        // Stores the given reference without copying; passing null is accepted, and the getter
        // then returns null instead of the empty default.
        this.playerFaces = playerFaces;
    }

    public Team2 withPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
        return this;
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

    public Team2 withDivision(Division division) {
        this.division = division;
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

    public Team2 withId(Integer id) {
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

    public Team2 withName(String name) {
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

    public Team2 withLeagueId(Integer leagueId) {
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

    public Team2 withLogoBaseUrl(String logoBaseUrl) {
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

    public Team2 withKitHomeBaseUrl(String kitHomeBaseUrl) {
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

    public Team2 withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, identity hash and every field, with nested manager and division
        // shown through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Built from every non-static, non-transient field, with nested objects and the list
        // contributing their own hashCode. Changing any field after the team is used as a HashMap
        // key or placed in a HashSet leaves it in the wrong bucket.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares each field by reflection, using equals on the nested objects and the list, so
        // two teams parsed from identical JSON compare equal; a null argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
