/*
 * Carries one record of eighteen fields that Gson reads from JSON. Each field has a getter, a
 * setter and a chaining with-method, and toString, hashCode and equals work by reflection. No
 * method computes anything, so averages, rating and squad value are stored exactly as received.
 * created, managerSince and the URL fields stay plain strings with no parsing, division is
 * untyped, and manager is a nested object, so callers need null or type checks before using them.
 */
package com.mivitia.models.xpertelevent;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ManagerOfTheRound {

    @Expose
    private String arena;
    /**
     * averageAge is the only Double here, so a fractional value such as 24.5 fits it. averageForm
     * and averageSkill are Integer: they accept 24 or 24.0, but 24.5 makes Gson fail the parse.
     */
    @Expose
    private Double averageAge;
    @Expose
    private Integer averageForm;
    @Expose
    private Integer averageSkill;
    @Expose
    private String created;
    /**
     * Declared as Object, so Gson gives it no fixed type. A JSON object arrives as a Map, a number
     * as a Double, a string as a String, and null or an absent key as null.
     */
    @Expose
    private Object division;
    @Expose
    private Integer econ;
    @Expose
    private Integer id;
    @Expose
    private String kitAwayBaseUrl;
    @Expose
    private String kitHomeBaseUrl;
    @Expose
    private Integer leagueId;
    @Expose
    private String logoBaseUrl;
    /**
     * Nested object that Gson deserializes with its own fields. It is null when the key is absent,
     * and this class's equals compares it through its own equals.
     */
    @Expose
    private Manager manager;
    @Expose
    private Integer managerRating;
    @Expose
    private String managerSince;
    @Expose
    private String name;
    @Expose
    private Integer squadValue;
    /**
     * Gson's use of the implicit no-argument constructor keeps this list empty, not null, when the
     * key is absent; elements keep their JSON array order.
     */
    @Expose
    private List<String> playerFaces = new ArrayList<String>();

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
     * Assigns manager and returns this, so calls chain, as in new
     * ManagerOfTheRound().withId(5).withLeagueId(2). The receiver itself is modified.
     */
    public ManagerOfTheRound withManager(Manager manager) {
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

    public ManagerOfTheRound withCreated(String created) {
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

    public ManagerOfTheRound withManagerSince(String managerSince) {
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

    public ManagerOfTheRound withManagerRating(Integer managerRating) {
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

    public ManagerOfTheRound withAverageForm(Integer averageForm) {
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

    public ManagerOfTheRound withAverageSkill(Integer averageSkill) {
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

    public ManagerOfTheRound withAverageAge(Double averageAge) {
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

    public ManagerOfTheRound withSquadValue(Integer squadValue) {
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

    public ManagerOfTheRound withEcon(Integer econ) {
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

    public ManagerOfTheRound withArena(String arena) {
        this.arena = arena;
        return this;
    }

    /**
     * 
     * @return
     *     The playerFaces
     */
    public List<String> getPlayerFaces() {
        // Returns the stored list itself, so edits through it change this object and its hashCode.
        return playerFaces;
    }

    /**
     * 
     * @param playerFaces
     *     The playerFaces
     */
    public void setPlayerFaces(List<String> playerFaces) {
        // Keeps the caller's list reference. Passing null replaces the empty default, and
        // getPlayerFaces then returns null.
        this.playerFaces = playerFaces;
    }

    public ManagerOfTheRound withPlayerFaces(List<String> playerFaces) {
        this.playerFaces = playerFaces;
        return this;
    }

    /**
     * 
     * @return
     *     The division
     */
    public Object getDivision() {
        // The runtime class depends on the parsed JSON, so callers should test it, for example
        // with instanceof Map, before using the value.
        return division;
    }

    /**
     * 
     * @param division
     *     The division
     */
    public void setDivision(Object division) {
        this.division = division;
    }

    public ManagerOfTheRound withDivision(Object division) {
        this.division = division;
        return this;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // Null when the key is absent, so unboxing it, as in int id = getId(), then throws
        // NullPointerException.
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

    public ManagerOfTheRound withId(Integer id) {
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

    public ManagerOfTheRound withName(String name) {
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

    public ManagerOfTheRound withLeagueId(Integer leagueId) {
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

    public ManagerOfTheRound withLogoBaseUrl(String logoBaseUrl) {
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

    public ManagerOfTheRound withKitHomeBaseUrl(String kitHomeBaseUrl) {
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

    public ManagerOfTheRound withKitAwayBaseUrl(String kitAwayBaseUrl) {
        this.kitAwayBaseUrl = kitAwayBaseUrl;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field by reflection, including each element of playerFaces, in the form
        // ClassName@hash[field=value,...].
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes all eighteen fields by reflection, so any setter or with-call changes the result.
        // Do not mutate an instance while it is a key in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when every field matches by its own equals, including manager, division and
        // playerFaces element by element. Always false for null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

}
